/*
 * Reply listing invited users: an int status, a msg and a list of users, each with id, nickname,
 * user number, photo and join date.
 */
package com.video.v8090.mine.model.bean;

import java.util.List;

/**
 * 我邀请的人 (getPrentice): status 200 有数据, 204 没有; 一页按 id 接着 lastUserId 往下。
 */
public class TuModel {
    /**
     * An int, unlike the string status elsewhere, so check it as 200 or 204, not "200".
     */
    private int status;
    private String msg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String nickname;
        private String userNo;
        private String photo;
        private String createTime;

        public String getId() {
            return id;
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

        /** 加入的日期, yyyy-MM-dd */
        public String getCreateTime() {
            return createTime;
        }
    }
}
