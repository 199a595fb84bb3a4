/*
 * Reply model with a string status and an obj carrying id, title and content. LiveInfoDialog reads
 * the title and content and turns a null into an empty string.
 */
package com.video.v8090.live.mode;

/**
 * 开播须知 (getLiveInfo): id 和内容。
 */
public class LiveInfoBean {
    private String status;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String id;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
