/*
 * Takes a placed order through payment. pay stores the order and asks the server which payment
 * types are enabled, and it goes on to yunPay only when cloud pay is on. yunPay fetches a
 * transaction number and hands it to the UnionPay control. The hosting activity must forward its
 * result to onResult, which asks the server for the order status and either finishes the activity
 * or reports the order unpaid. Every step reads the stored order, so pay must run before onResult
 * can do anything.
 */
package com.video.v8090.shoping.activity;

import android.content.Intent;

import com.unionpay.UPPayAssistEx;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.PayTypeBean;
import com.video.v8090.shoping.mode.Shoporder;
import com.video.v8090.shoping.mode.YunPayInfo;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 下好的订单去支付: 取可用的支付方式 (getPayList), 云闪付可用时取交易流水号 (getYunPayInfo) 交给银联控件,
 * 控件返回后查订单的支付状态并提示。
 */
class OrderPay {
    /**
     * The hosting screen: it shows progress for the transaction-number request, supplies formatted
     * strings and is finished once payment is confirmed.
     */
    private final BaseActivity activity;
    /**
     * Set only by pay and read by orderParam and the status messages; while it is null, onResult
     * does nothing.
     */
    private Shoporder.ObjBean order;

    OrderPay(BaseActivity activity) {
        this.activity = activity;
    }

    void pay(Shoporder.ObjBean order) {
        this.order = order;
        // The payment-type query sends an empty parameter map to the baseUrlF host.
        HttpManager.get().subscriber(ShopHttp.api(Constant.baseUrlF).getPayList(ShopHttp.body(new HashMap<String, Object>())),
                new SimpleObserver<PayTypeBean>() {
                    @Override
                    public void onSuccess(PayTypeBean payTypeBean) {
                        // Any status other than "200", a null obj or a cloudPay value other than 1
                        // ends in the no-payment-type toast instead of paying.
                        if ("200".equals(payTypeBean.getStatus()) && payTypeBean.getObj() != null
                                && payTypeBean.getObj().getCloudPay() == 1) {
                            yunPay();
                        } else {
                            ToastUtils.showShort(R.string.str_mall_no_pay_type);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Builds a fresh map of the same four order fields for both the transaction-number request and
     * the status query, so both identify the order the same way.
     */
    private Map<String, Object> orderParam() {
        Map<String, Object> data = new HashMap<>();
        data.put("unitNo", order.getUnitNo());
        data.put("body", order.getBody());
        data.put("subject", order.getSubject());
        data.put("totalAmount", order.getTotalAmount());
        return data;
    }

    private void yunPay() {
        HttpManager.get().subscriber(ShopHttp.api(Constant.baseUrlP).getYunPayInfo(ShopHttp.body(orderParam())),
                new ProgressObserver<YunPayInfo>(activity) {
                    @Override
                    public void onSuccess(YunPayInfo yunPayInfo) {
                        if ("200".equals(yunPayInfo.getStatus())) {
                            // Passes the tn from data.appPayRequest, with activity as host, to the
                            // UnionPay control; the outcome comes back later through onResult.
                            UPPayAssistEx.startPay(activity, null, null, yunPayInfo.getData().getAppPayRequest().getTn(), "00");
                        } else {
                            ToastUtils.showShort(yunPayInfo.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /** 银联控件经页面的 onActivityResult 带 pay_result 返回后, 再以服务端状态为准 */
    void onResult(Intent data) {
        // The value of pay_result is never read; its presence only triggers the server check,
        // which decides paid or unpaid.
        if (order != null && data != null && data.hasExtra("pay_result")) {
            checkState();
        }
    }

    /** 以服务端的支付状态为准: "1" 已支付, 其余为未支付。 */
    private void checkState() {
        // Unlike the other two requests, this one calls ShopHttp.api() without a base URL
        // argument.
        HttpManager.get().subscriber(ShopHttp.api().queryOrderStatus(ShopHttp.body(orderParam())),
                new SimpleObserver<Shoporder>() {
                    @Override
                    public void onSuccess(Shoporder result) {
                        if (!"200".equals(result.getStatus())) {
                            ToastUtils.showShort(result.getMsg());
                        } else if ("1".equals(result.getObj().getPayState())) {
                            ToastUtils.showShort(activity.getString(R.string.str_mall_paid, order.getUnitNo()));
                            // Only a confirmed payment closes the hosting activity; the unpaid
                            // branch leaves it open and shows the order number and amount.
                            activity.finish();
                        } else {
                            ToastUtils.showShort(activity.getString(R.string.str_mall_unpaid, order.getUnitNo(), order.getTotalAmount()));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
