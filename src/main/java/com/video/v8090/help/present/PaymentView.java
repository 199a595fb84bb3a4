package com.video.v8090.help.present;

/**
 * 支付宝下单的结果: success 收到 {status, data} 的 JSON, error 收到出错信息。
 */
public interface PaymentView {
    void success(String json);

    void error(String errorInfo);
}
