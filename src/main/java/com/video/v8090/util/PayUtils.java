/*
 * Starts UnionPay payments and asks the server whether an order is paid. payUtil hands the payment
 * request to UPPayAssistEx. The result is checked separately through getOrderStatus, which reduces
 * the server reply to "200" or "300" for the callback.
 */
package com.video.v8090.util;

import android.app.Activity;
import android.content.Context;

import com.unionpay.UPPayAssistEx;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.Shoporder;

import java.util.HashMap;
import java.util.Map;

/**
 * 银联通道的支付和订单的支付状态。
 */
public class PayUtils {

    public interface PaystateCallback {
        /** "200" 已支付, "300" 未支付 */
        void payState(String state);
    }

    /** 把下单得到的支付请求 (JSON) 按 mode 交给银联控件 ("02": 银联通道的支付宝)。 */
    public static void payUtil(Activity activity, String payRequest, String mode) {
        UPPayAssistEx.startPay(activity, null, null, payRequest, mode);
    }

    /** 以服务端为准查订单的支付状态 (queryOrderStatus 的 payState "1" 为已支付)。 */
    public static void getOrderStatus(Context context, String unitNo, final PaystateCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("unitNo", unitNo);
        HttpManager.get().subscriber(ShopHttp.api().queryOrderStatus(ShopHttp.body(param)), new SimpleObserver<Shoporder>() {
            @Override
            public void onSuccess(Shoporder result) {
                // Counts as paid only when the response status is "200" and the order's payState
                // is "1". Any other combination, such as status "200" with payState "0", reports
                // "300".
                boolean paid = "200".equals(result.getStatus()) && "1".equals(result.getObj().getPayState());
                callback.payState(paid ? "200" : "300");
            }

            @Override
            public void onFailure(int code, String msg) {
                // On a request failure the callback is never called, so the caller gets no state,
                // only the toast.
                ToastUtils.showShort(msg);
            }
        });
    }
}
