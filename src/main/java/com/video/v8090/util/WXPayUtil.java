/*
 * Both pay and launchMiniProgram call notPaid, which shows the str_wx_not_installed toast and
 * posts "PAY_FAIL" on the default EventBus. getAliOrderInfoYinlian fetches the appId from the
 * payment config at Constant.baseUrlP and passes it to the callback. To hear the outcome,
 * subscribers listen for String events.
 */
package com.video.v8090.util;

import android.app.Activity;
import android.content.Context;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.help.bean.WxPayInfo;
import com.video.v8090.http.ApiService;
import com.video.v8090.shoping.http.PayconfigCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付和微信小程序支付。微信客户端是计费服务, 这里没有: 交给它的支付不会付款,
 * 结果是 "PAY_FAIL" (经 EventBus 发出, 同时提示未支付), 订单保持未支付。
 */
public class WXPayUtil {

    /** 用下单得到的参数拉起微信支付。 */
    public static void pay(Context context, WxPayInfo.DataBean dataBean) {
        // Makes no payment attempt and goes straight to the not-paid path.
        notPaid();
    }

    /** 取银联小程序支付的 appID (服务端的支付配置)。 */
    public static void getAliOrderInfoYinlian(Activity activity, final PayconfigCallback callback) {
        // The body holds only the token, the device id and an empty "obj", because params is null
        // and the page overload is not used.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(null)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlP).getApiService(ApiService.class)
                .getAliOrderInfoYinlian(body), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    // optString gives "" when appId is missing, so the callback can receive an
                    // empty string. Only JSON that cannot be parsed shows the failure toast and
                    // skips the callback.
                    callback.returnId(new JSONObject(json).optString("appId"));
                } catch (JSONException e) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The callback is not called on a request failure.
                ToastUtils.showShort(msg);
            }
        });
    }

    /** 打开微信小程序 appId 的 path 页去支付。 */
    public static void launchMiniProgram(Context context, String appId, String path) {
        notPaid();
    }

    private static void notPaid() {
        ToastUtils.showShort(APP.getContext().getString(R.string.str_wx_not_installed));
        // Posted as a plain String, so subscribers receive it by its String type and compare the
        // text.
        EventBus.getDefault().post("PAY_FAIL");
    }
}
