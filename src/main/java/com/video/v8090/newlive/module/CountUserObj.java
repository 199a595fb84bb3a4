package com.video.v8090.newlive.module;

/**
 * 直播间在线人数 (countLiveUser)。
 */
public class CountUserObj {
    private String status;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String count;

        public String getCount() {
            return count;
        }
    }
}
