/*
 * Stand-in for the Alipay SDK's PayTask, a billing service that can't be had here: payV2 takes the
 * order string and pays nothing (no Alipay app is there). It answers as a payment the user did not
 * complete: resultStatus "6001", so the order stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not paid: " + orderInfo);
        return result;
    }
}
