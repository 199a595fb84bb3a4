/*
 * Reply holding a status and an obj whose giftNum string is the amount received in this session.
 */
package com.video.v8090.newlive.module;

/**
 * 本场直播收到的货豆数 (getFireDou)。
 */
public class FireDouNumObj {
    private String status;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String giftNum;

        public String getGiftNum() {
            return giftNum;
        }
    }
}
