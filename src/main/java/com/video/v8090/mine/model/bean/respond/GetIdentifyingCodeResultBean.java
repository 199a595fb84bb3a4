/*
 * Reply bean with status and msg strings only.
 */
package com.video.v8090.mine.model.bean.respond;

/**
 * 发送短信验证码的返回。
 */
public class GetIdentifyingCodeResultBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
