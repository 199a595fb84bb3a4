/*
 * Gives the app's Retrofit interfaces and runs their calls. Each base URL gets one Retrofit, built
 * on the first request for that URL and kept in retrofits; every Retrofit shares one OkHttpClient.
 * localBaseUrl sets a URL that only the next getApiService uses; otherwise getApiService uses the
 * default URL, which APP.onCreate sets. subscriber runs the request on the io scheduler and
 * delivers results on the Android main thread.
 */
package com.v8090.dev.http;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求入口: HttpManager.get().localBaseUrl(url).getApiService(Api.class) 得到 Retrofit 接口,
 * subscriber(observable, observer) 在 io 线程请求、主线程回调。
 * 不调 localBaseUrl 时用默认地址 (setDefaultBaseUrl)。
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    /**
     * All Retrofits share this one client, so a connect timeout of 15 s and a read timeout of 20 s
     * apply to every service.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * Key is the base URL. One entry is built the first time a URL is used.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private String defaultBaseUrl;
    private String baseUrl;

    private HttpManager() {
    }

    public static HttpManager get() {
        return INSTANCE;
    }

    public void setDefaultBaseUrl(String url) {
        defaultBaseUrl = url;
    }

    /**
     * 只对紧接着的一次 getApiService 有效。
     */
    public synchronized HttpManager localBaseUrl(String url) {
        // Holds the URL only until getApiService reads and clears it.
        baseUrl = url;
        return this;
    }

    public synchronized <T> T getApiService(Class<T> service) {
        // Before getApiService runs, either localBaseUrl or setDefaultBaseUrl must have given a
        // URL. Retrofit also needs a base URL that ends in '/', which Constant ensures.
        String url = baseUrl != null ? baseUrl : defaultBaseUrl;
        // Clearing here means the next call without localBaseUrl goes back to the default URL.
        baseUrl = null;
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        // Each call returns a new service proxy from the cached Retrofit.
        return retrofit.create(service);
    }

    @SuppressWarnings("unchecked")
    public void subscriber(Observable observable, Observer observer) {
        // Subscribing starts the request, and the observer's callbacks then run on the main
        // thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 观众人数接口的返回没有 status 外层, 直接交给 observer。
     */
    public void subscriberOther(Observable observable, Observer observer) {
        // Same thread handling as subscriber.
        subscriber(observable, observer);
    }
}
