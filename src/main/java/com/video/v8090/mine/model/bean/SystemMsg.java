/*
 * System message reply: a status and a list of entries with content and creation time.
 */
package com.video.v8090.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息列表。
 */
public class SystemMsg {
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String content;
        private String createTime;

        /**
         * The only bean here with a constructor, so callers can also build entries locally; it has
         * no no-argument constructor.
         */
        public ListBean(String content, String createTime) {
            this.content = content;
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
