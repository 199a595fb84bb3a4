/*
 * Reply model for a level upgrade: a string status, a top-level msg and an obj. The obj carries
 * the new level, a gift flag with its photo, a title and a list of messages. Only the getter on
 * isGoods documents a value; the other fields are returned as received.
 */
package com.video.v8090.live.mode;

import java.util.List;

/**
 * 升级 (userUpgradeLevel) 的返回: 成功时 obj 是新等级和礼物, 失败时 obj.msg 是没完成的条件。
 */
public class Duan {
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

    public static class ObjBean {
        private String upgradeLevel;
        private String isGoods;
        private String goodsPhoto;
        private String title;
        /**
         * A list of strings, separate from the outer msg string.
         */
        private List<String> msg;

        public String getUpgradeLevel() {
            return upgradeLevel;
        }

        /** "1": 升级送礼物 */
        public String getIsGoods() {
            return isGoods;
        }

        public String getGoodsPhoto() {
            return goodsPhoto;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getMsg() {
            return msg;
        }
    }
}
