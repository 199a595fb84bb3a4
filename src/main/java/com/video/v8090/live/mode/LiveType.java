/*
 * Reply model for a room's access settings: the int liveType, the isPass string, a stored password
 * value and a price as a double.
 */
package com.video.v8090.live.mode;

/**
 * 直播间类型 (getLiveInfo): liveType 0 不加密, 1/2/3 要付费或密码; isPass "1" 已通过验证。
 */
public class LiveType {
    private String status;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * An int, so callers compare it numerically, unlike the string flags in these models.
         */
        private int liveType;
        private String isPass;
        private String livePassWord; //MD5
        /**
         * A double, so exact comparisons of prices may be affected by rounding.
         */
        private double liveMoney;

        public int getLiveType() {
            return liveType;
        }

        public String getIsPass() {
            return isPass;
        }

        public String getLivePassWord() {
            return livePassWord;
        }

        public double getLiveMoney() {
            return liveMoney;
        }
    }
}
