/*
 * Reply for the ad-view count: status, msg and an obj holding the count as a String, so checks on
 * it are text comparisons.
 */
package com.video.v8090.mine.model;

/**
 * 看广告的次数: obj.lookNum 为 "0" 时播放广告。
 */
public class Advertise {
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

    /** 今天已看次数 */
    public static class ObjBean {
        private String lookNum;

        public String getLookNum() {
            return lookNum;
        }
    }
}
