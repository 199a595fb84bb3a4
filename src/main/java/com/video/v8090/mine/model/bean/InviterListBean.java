/*
 * Ranking reply: obj is a list of users with id, nickname, user number, photo and invite count,
 * all strings.
 */
package com.video.v8090.mine.model.bean;

import java.util.List;

/**
 * 邀请榜 (getTbRecomTop30): 按邀请人数排的前 30 名。
 */
public class InviterListBean {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String userId;
        private String nickname;
        private String userNo;
        private String photo;
        /**
         * A string count, so sorting needs parsing: as text, "9" sorts after "10".
         */
        private String num;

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

        /** 邀请的人数 */
        public String getNum() {
            return num;
        }
    }
}
