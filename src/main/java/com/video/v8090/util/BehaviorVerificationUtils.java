/*
 * Sends an account, a verification type, a password and a client id to the server's customVerity
 * endpoint, and passes the returned StatusBean to a VerificationListener. Call
 * setVerificationListener before customVerity, because the listener is read only when the response
 * arrives; if it is null, the success result is dropped. On failure only a toast is shown and the
 * listener is not called.
 */
package com.video.v8090.util;

import android.app.Activity;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.Constant;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.StatusBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 行为验证: 把账号和验证类型交给服务器。type "100" 是账号密码登录, 通过时 StatusBean.code 带回登录要用的验证码;
 * type "4" 是验证码登录, 通过时服务器向该手机号发短信验证码。结果交给 VerificationListener.onSuccess。
 * (滑块等图形验证由第三方服务提供, 这里没有, 直接进入服务器校验。)
 */
public class BehaviorVerificationUtils {
    private final Activity mActivity;
    private VerificationListener mListener;

    public interface VerificationListener {
        void onSuccess(StatusBean bean);

        void loginSuccess(String loginResult);
    }

    public BehaviorVerificationUtils(Activity activity) {
        mActivity = activity;
    }

    public void setVerificationListener(VerificationListener listener) {
        mListener = listener;
    }

    /**
     * The same request serves both types; the server alone decides what the returned StatusBean
     * means for the given type.
     */
    public void customVerity(String account, String type, String pwd, String clientId) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", account);
        map.put("type", type);
        map.put("userPassword", pwd);
        map.put("clientId", clientId);
        // RequestUtil puts the map under "obj" and adds the token and device id; it also adds
        // "page" from Constant.defPage unless that is -1.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map, Constant.defPage)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).customVerity(body), new ProgressObserver<StatusBean>(mActivity) {
            @Override
            public void onSuccess(StatusBean bean) {
                if (mListener != null) {
                    mListener.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
