/*
 * Reply holding just an int status and a message, unlike the string status in the other models.
 */
package com.video.v8090.live.mode;

/**
 * 只有状态的返回, status 是数字。
 */
public class BaseData {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
