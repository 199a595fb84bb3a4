package com.video.v8090.mine.model.bean.respond;

/**
 * 只有状态的返回: {"status":"200","msg":..}
 */
public class StatusBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
