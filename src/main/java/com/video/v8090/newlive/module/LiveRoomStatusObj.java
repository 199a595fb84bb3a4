/*
 * Verification reply carrying a status code string and a server message, both read-only.
 */
package com.video.v8090.newlive.module;

/**
 * 付费或密码直播间的验证结果 (getIsLiveRoomPws)。
 */
public class LiveRoomStatusObj {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
