/*
 * Reads the two keys from the raw result map; a null map gives null for both, and missing keys
 * give null too.
 */
package com.video.v8090.help.bean;

import java.util.Map;

/**
 * 支付宝 payV2 的结果: resultStatus ("9000" 为成功) 和 result。
 */
public class AliPayResult {
    private final String resultStatus;
    private final String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
