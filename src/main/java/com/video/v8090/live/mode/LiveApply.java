/*
 * Reply model checked before applying to stream: status, msg and a user whose authenticateState is
 * a string code.
 */
package com.video.v8090.live.mode;

/**
 * 申请直播前查的用户状态 (isPersonalLive): 实名认证状态 "2" 已认证。
 */
public class LiveApply {
    private String status;
    private String msg;
    private UserBean user;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String authenticateState;

        /**
         * Returned as received; callers compare it as a string.
         */
        public String getAuthenticateState() {
            return authenticateState;
        }
    }
}
