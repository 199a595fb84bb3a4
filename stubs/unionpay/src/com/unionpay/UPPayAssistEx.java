/*
 * Stand-in for the UnionPay (cloud pay) SDK, a billing service that can't be had here. startPay
 * takes the serial number and pays nothing: no payment app is there, so no "pay_result" ever comes
 * back and the order stays unpaid. PAY_RESULT_NOT_INSTALLED says so to the caller.
 */
package com.unionpay;

import android.content.Context;
import android.util.Log;

public class UPPayAssistEx {
    public static final int PAY_RESULT_NOT_INSTALLED = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Log.i("UPPayAssistEx", "stand-in: not paid, tn=" + orderInfo + " mode=" + mode);
        return PAY_RESULT_NOT_INSTALLED;
    }
}
