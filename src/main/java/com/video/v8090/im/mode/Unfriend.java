/*
 * Holds a user search result: a status plus a list of matches, each with an id, photo, nickname,
 * user number and a sex code.
 */
package com.video.v8090.im.mode;

import java.util.List;

/**
 * 找人 (findUser 的返回): sex 0 女, 1 男。
 */
public class Unfriend {
    private String status;
    private String msg;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userId;
        private String photo;
        private String nickName;
        private String userNo;
        /**
         * A primitive int, so an entry with no sex value reads as 0, the same as the code the
         * class comment gives for female.
         */
        private int sex;

        public String getUserId() {
            return userId;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserNo() {
            return userNo;
        }

        public int getSex() {
            return sex;
        }
    }
}
