/*
 * Holds the fire totals reply: status, msg and one ObjBean. The ObjBean has the active and frozen
 * fire amounts as strings and the running and pending scroll counts as ints.
 */
package com.video.v8090.kindling.bean;

/**
 * 火种总数: 可用、冻结, 进行中和待生效的卷轴数。
 */
public class QuaryLindlingInfo {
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

    /** 火种和卷轴数 */
    public static class ObjBean {
        private String activeFire;
        private String frozenFire;
        /**
         * These are ints, unlike the fire amounts, so they need no parsing. A field the reply
         * leaves unset stays at Java's default of 0.
         */
        private int conductScroll;
        private int supplyTask;

        public String getActiveFire() {
            return activeFire;
        }

        public String getFrozenFire() {
            return frozenFire;
        }

        public int getConductScroll() {
            return conductScroll;
        }

        public int getSupplyTask() {
            return supplyTask;
        }
    }
}
