/*
 * Search landing reply: obj holds plain label strings plus video, live and topic lists of
 * SearchBean.ObjBean.
 */
package com.video.v8090.mine.model.bean;

import java.util.List;

/**
 * 搜索首页: 热门搜索词、热门视频、热门直播、话题。
 */
public class SearchHotBean {
    private String status;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Labels are bare strings, not beans.
         */
        private List<String> labels;
        /**
         * Any of these lists is null if the reply omits it.
         */
        private List<SearchBean.ObjBean> videos;
        private List<SearchBean.ObjBean> lives;
        private List<SearchBean.ObjBean> topics;

        public List<String> getLabels() {
            return labels;
        }

        public List<SearchBean.ObjBean> getVideos() {
            return videos;
        }

        public List<SearchBean.ObjBean> getLives() {
            return lives;
        }

        public List<SearchBean.ObjBean> getTopics() {
            return topics;
        }
    }
}
