/*
 * Response of the pull-live request: a status and message plus one nested object describing the
 * room the viewer joins. The nested object gathers the entry notice, patrol notices, stream
 * address, viewer level, like count, goods and shop flags, manager flag and linked-mic details.
 * All fields are private with getters only, and counts and levels stay as strings.
 */
package com.video.v8090.newlive.module;

import java.util.List;

/**
 * 拉流进入直播间 (getPullLive): status "200" 成功, "212" 主播已下播。
 */
public class PullLiveObj {
    private String status;
    private String msg;
    private PullObjBean obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public PullObjBean getObj() {
        return obj;
    }

    public static class PullObjBean {
        private String content;                     //进入房间的提示
        /**
         * Nothing here makes this list non-null, so check it before iterating.
         */
        private List<NoticeLiveObj> patrolContentList;
        private String anchPushUrlFlv;              //主播的拉流地址
        private String upgradeLevel;                //观众等级
        /**
         * A string count; parse it before doing arithmetic.
         */
        private String likeNum;
        private String liveId;
        private boolean whereisGoods;               //有没有推荐商品链接
        private int sellerShow;                     //1 显示店铺
        private String shopId;
        /**
         * A string code, so compare it with "1" or "2" as text, not as numbers.
         */
        private String evenType;                    //连麦类型 1 语音, 2 视频
        private String evenPushUrl;                 //连麦观众的拉流地址
        private String evenManNickName;
        private String isManager;                   //"0" 是房管

        public String getContent() {
            return content;
        }

        public List<NoticeLiveObj> getPatrolContentList() {
            return patrolContentList;
        }

        public String getAnchPushUrlFlv() {
            return anchPushUrlFlv;
        }

        public String getUpgradeLevel() {
            return upgradeLevel;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public String getLiveId() {
            return liveId;
        }

        public boolean isWhereisGoods() {
            return whereisGoods;
        }

        public int getSellerShow() {
            return sellerShow;
        }

        public String getShopId() {
            return shopId;
        }

        public String getEvenType() {
            return evenType;
        }

        public String getEvenPushUrl() {
            return evenPushUrl;
        }

        public String getEvenManNickName() {
            return evenManNickName;
        }

        public String getIsManager() {
            return isManager;
        }
    }
}
