package com.video.v8090.newlive.module;

/**
 * 观众在直播间的状态 (getUserState): "200" 正常, "209" 拉黑, "210" 踢出, "211" 禁言。
 */
public class AudienceStatusObj {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
