/*
 * A page of search results in which one ObjBean type carries fields for every kind of result. The
 * inline comments mark which fields belong to videos, live rooms and topics, and each screen reads
 * only its own group. SearchHotBean and CollectionVideo reuse the same item type.
 */
package com.video.v8090.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果 (一页): 视频、用户、直播间或话题, 各取自己用到的字段。
 */
public class SearchBean {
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

    /**
     * Serializable, so a result can be handed to another screen whole.
     */
    public static class ObjBean implements Serializable {
        private String id;
        private String userId;
        private String userNo;
        private String nickName;
        private String photo;
        private String description;  //视频
        private String videoUrl;
        /**
         * likeNum is text, while the topic count below is an int.
         */
        private String likeNum;
        private String roomNo;       //直播间
        private String liveId;
        private String title;
        private String flv;
        private String name;         //话题
        /**
         * Defaults to 0 when the reply omits it, as for video or user results.
         */
        private int count;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDescription() {
            return description;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getTitle() {
            return title;
        }

        public String getFlv() {
            return flv;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
