/*
 * Response of opening a live room, holding a status code and a message that are read through
 * getters only; with no setters or constructor, the fields keep their defaults (0 and null) unless
 * something fills them by reflection.
 */
package com.video.v8090.live.mode;

/**
 * 开通直播间 (openRoom) 的返回。
 */
public class OpenLive {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
