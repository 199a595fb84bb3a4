/*
 * Reply of showGiveRegard: obj nests the remaining count giveFreq and a list of users already
 * helped, each with a creation time string.
 */
package com.video.v8090.mine.model;

import java.util.List;

/**
 * 帮人开通的记录 (showGiveRegard): 剩下的免费开通码数和已帮开通的人 (分页)。
 */
public class DependLookAllObj {
    private String status;
    private String msg;
    private GiveUserInfoObj obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public GiveUserInfoObj getObj() {
        return obj;
    }

    public static class GiveUserInfoObj {
        /**
         * Kept as a String, so arithmetic on it needs parsing first.
         */
        private String giveFreq;
        /**
         * Entries use GiveFreqListObj, which adds createTime to the user fields of
         * DependHelpOtherObj.HelpOtherObj but has no photo.
         */
        private List<GiveFreqListObj> giveFreqList;

        public String getGiveFreq() {
            return giveFreq;
        }

        public List<GiveFreqListObj> getGiveFreqList() {
            return giveFreqList;
        }
    }

    public static class GiveFreqListObj {
        private String userId;
        private String nickname;
        private String userNo;
        private String createTime;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
