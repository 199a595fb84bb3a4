/*
 * Reply model for a video list: status and msg strings plus the data array of video rows, each
 * with author, text, address, URL and like state.
 */
package com.video.v8090.video.bean;

import java.util.List;

/**
 * 视频列表的返回: {"status":"200","msg":..,"data":[视频]}
 */
public class HotVideo {
    private String status;
    private String msg;
    /**
     * Null if the reply has no data; VideoListPresentImpl treats that as an error even when status
     * is "200".
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String userId;
        private String nickName;
        private String description;
        private String videoUrl;
        private String address;
        /**
         * Kept as a String; NearActivity parses it to add or subtract 1 and stores it back as
         * text.
         */
        private String likeNum;
        private boolean like;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDescription() {
            return description;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getAddress() {
            return address;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public boolean isLike() {
            return like;
        }

        /**
         * NearActivity flips this only after the server confirms a like or unlike.
         */
        public void setLike(boolean like) {
            this.like = like;
        }
    }
}
