/*
 * Holds the audit status answer: status and msg as strings and the audit result object, read
 * through getters.
 */
package com.video.v8090.shops.bean;

import java.io.Serializable;

/**
 * 店铺审核结果, obj 交给审核失败页 (extra "objdata")。
 */
public class CheckShopsStatusBean {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Serializable, so it can travel as an Intent extra; the rejection reason is the only field it
     * reads.
     */
    public static class ObjBean implements Serializable {
        private String reason;

        public String getReason() {
            return reason;
        }
    }
}
