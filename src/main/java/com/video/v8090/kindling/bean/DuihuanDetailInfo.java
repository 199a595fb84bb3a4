/*
 * Holds the fire history of one exchanged scroll: the call's status and msg plus a list of
 * entries. Each entry gives its type flag, the fire amount and the creation time, all as strings.
 */
package com.video.v8090.kindling.bean;

import java.util.List;

/**
 * 一个兑换的卷轴的火种明细: type "0" 兑换 (扣火种), "1" 释放。
 */
public class DuihuanDetailInfo {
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

    /** 一条明细 */
    public static class ObjBean {
        private String type;
        private String fire;
        private String createTime;

        public String getType() {
            return type;
        }

        public String getFire() {
            return fire;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
