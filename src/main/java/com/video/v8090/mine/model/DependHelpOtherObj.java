/*
 * Reply of the findUser lookup. Matches arrive in list rather than obj, each with id, nickname,
 * user number and photo as strings.
 */
package com.video.v8090.mine.model;

import java.util.List;

/**
 * 按 ID 找用户 (findUser) 的结果。
 */
public class DependHelpOtherObj {
    private String status;
    private String msg;
    /**
     * Has no initializer, so it stays null unless the reply fills it.
     */
    private List<HelpOtherObj> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<HelpOtherObj> getList() {
        return list;
    }

    public static class HelpOtherObj {
        private String userId;
        private String nickname;
        private String userNo;
        private String photo;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
