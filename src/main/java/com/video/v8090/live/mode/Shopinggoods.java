/*
 * Wrapper whose only content is the nested DataBean type, one goods entry with a String id and
 * title exposed through getters.
 */
package com.video.v8090.live.mode;

/**
 * 商品列表。
 */
public class Shopinggoods {

    public static class DataBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
