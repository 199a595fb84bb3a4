/*
 * Income reply: obj holds four money amounts as doubles and a bean count as a String.
 */
package com.video.v8090.mine.model;

/**
 * 我的收益 (queryMyIncome): 总收益、可提现、历史收益、不可提现 (元) 和豆子数。
 */
public class MyPrifit {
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
         * Doubles default to 0.0 when a field is absent, so a missing amount looks like zero.
         */
        private double allMoney;
        private double restMoney;
        private double historyMoney;
        private double unRestMoney;
        /**
         * Unlike the amounts, peas stays a String and is null when absent.
         */
        private String peas;

        public double getAllMoney() {
            return allMoney;
        }

        public double getRestMoney() {
            return restMoney;
        }

        public double getHistoryMoney() {
            return historyMoney;
        }

        public double getUnRestMoney() {
            return unRestMoney;
        }

        public String getPeas() {
            return peas;
        }
    }
}
