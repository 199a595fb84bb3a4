/*
 * Sends the shop screens' requests and unpacks their answers. `api` gives the service, `body`
 * builds the JSON request body from a parameter map, and `send` subscribes to the call. On success
 * `send` parses the reply, and for a "200" status it converts obj to the caller's type and hands
 * it to the callback. Any other status shows msg, and a transport failure shows the failure
 * message; in both cases the callback is not called.
 */
package com.video.v8090.shops;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.Constant;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 店铺管理页面的请求: 参数包进请求外层作为 JSON 请求体; 回答 status 为 "200" 时把 obj 按 type
 * 交给 done, 否则提示 msg。
 */
public class ShopsHttp {

    /**
     * Called only after a "200" status, with obj already converted to the type given to send.
     */
    public interface Done<T> {
        void ok(T obj);
    }

    public static MineServiceApi api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class);
    }

    /**
     * The parameter map first goes through RequestUtil.getRequestData, which builds the outer
     * request. That result is turned into JSON text and sent with a UTF-8 JSON media type.
     */
    public static RequestBody body(Map<String, Object> param) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(param)));
    }

    /**
     * The type argument must match T. Gson converts obj to that type without checking it against
     * the callback's parameter, so a mismatch only fails when the callback uses the value.
     */
    public static <T> void send(Activity activity, Observable<String> call, final Type type, final Done<T> done) {
        HttpManager.get().subscriber(call, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                JsonObject answer = JsonParser.parseString(data).getAsJsonObject();
                // Status is compared as text, so "200" passes and any other value goes to the
                // toast branch.
                if ("200".equals(answer.get("status").getAsString())) {
                    done.ok(new Gson().<T>fromJson(answer.get("obj"), type));
                } else {
                    ToastUtils.showShort(answer.get("msg").getAsString());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
