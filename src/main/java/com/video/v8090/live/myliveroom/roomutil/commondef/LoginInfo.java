/*
 * Public fields with no logic; callers fill each one directly.
 */
package com.video.v8090.live.myliveroom.roomutil.commondef;

/**
 * 登录直播间 (IM) 用的账号信息。
 */
public class LoginInfo {
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
