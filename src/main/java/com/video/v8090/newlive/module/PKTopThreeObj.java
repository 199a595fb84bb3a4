/*
 * Response holder for the reward ranking of both PK sides: a status string plus a nested object
 * with two lists of ranked users, one per side. Every field is private and has only a getter.
 */
package com.video.v8090.newlive.module;

import java.util.List;

/**
 * PK 双方打赏榜的前三名 (selectPkRewardListTop)。
 */
public class PKTopThreeObj {
    private String status;
    private GiftThreeObj obj;

    public String getStatus() {
        return status;
    }

    public GiftThreeObj getObj() {
        return obj;
    }

    public static class GiftThreeObj {
        private List<TopBean> listTop3;         //己方
        private List<TopBean> opponenListTop3;  //对方

        public List<TopBean> getListTop3() {
            return listTop3;
        }

        public List<TopBean> getOpponenListTop3() {
            return opponenListTop3;
        }
    }

    public static class TopBean {
        private String userId;
        private String nickname;
        private String photo;
        /**
         * Kept as a string, so callers must parse it before comparing counts as numbers.
         */
        private String giftNum;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getGiftNum() {
            return giftNum;
        }
    }
}
