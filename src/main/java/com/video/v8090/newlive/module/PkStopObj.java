/*
 * Response wrapper for ending a PK. It holds a status and two fire values as strings, which
 * callers must parse before comparing them as numbers.
 */
package com.video.v8090.newlive.module;

/**
 * 结束 PK 的返回: 双方的火力值。
 */
public class PkStopObj {
    private String status;
    private PKStopData obj;

    public String getStatus() {
        return status;
    }

    public PKStopData getObj() {
        return obj;
    }

    public static class PKStopData {
        private String ownFire;
        private String rivalFire;

        public String getOwnFire() {
            return ownFire;
        }

        public String getRivalFire() {
            return rivalFire;
        }
    }
}
