/*
 * Holds the fire released on one day: status, msg and a list with one entry per scroll. Each entry
 * gives the scroll's code and name, the fire amount, the day and the creation time, all as
 * strings.
 */
package com.video.v8090.kindling.bean;

import java.util.List;

/**
 * 某一天释放的火种, 每个卷轴一条。
 */
public class ReleaseTaskInfo {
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

    /** 一次释放 */
    public static class ObjBean {
        private String scrollCode;
        private String scrollName;
        private String fire;
        /**
         * Nothing here parses or checks the format of day or createTime.
         */
        private String day;
        private String createTime;

        public String getScrollCode() {
            return scrollCode;
        }

        public String getScrollName() {
            return scrollName;
        }

        public String getFire() {
            return fire;
        }

        public String getDay() {
            return day;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
