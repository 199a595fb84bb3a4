/*
 * Notice reply with a status and a single obj holding title, content and creation time as strings.
 */
package com.video.v8090.mine.model.bean;

import java.io.Serializable;

/**
 * 最新通知。
 */
public class NewInformationBean {
    private String status;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Only the inner bean is Serializable, so it, not the wrapper, can go into an Intent or
     * Bundle.
     */
    public static class ObjBean implements Serializable {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
