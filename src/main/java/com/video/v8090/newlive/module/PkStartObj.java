/*
 * Response wrapper for starting a PK: a status and message string plus a nested data object whose
 * four timings are read-only longs.
 */
package com.video.v8090.newlive.module;

/**
 * 开始 PK 的返回: 时长、服务器时间、开始时间、惩罚时长 (毫秒)。
 */
public class PkStartObj {
    private String status;
    private String msg;
    private PkStartData obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public PkStartData getObj() {
        return obj;
    }

    public static class PkStartData {
        /**
         * Primitive longs, so an unset value reads as 0, never null, and callers cannot tell an
         * absent value from zero.
         */
        private long pkTime;
        private long serverTime;
        private long startTime;
        private long punishmentTime;

        public long getPkTime() {
            return pkTime;
        }

        public long getServerTime() {
            return serverTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getPunishmentTime() {
            return punishmentTime;
        }
    }
}
