/*
 * Response of starting a broadcast, read through getters only. Gson maps the JSON key "obj" onto
 * the objBean field because of @SerializedName, so the Java name differs from the wire name.
 * ObjBean holds the identifiers and texts for the session, a list of NoticeLiveObj entries, and a
 * boolean flag. Any field missing from the JSON stays null, or false for the flag.
 */
package com.video.v8090.live.mode;

import com.google.gson.annotations.SerializedName;
import com.video.v8090.newlive.module.NoticeLiveObj;

import java.util.List;

/**
 * 开播 (startLiving) 的返回: 直播 id、房间号、房间等级、警告和巡场内容、是否有商品。
 */
public class StartLive {
    private int status;
    private String msg;
    /**
     * Without this annotation Gson would look for a JSON key named "objBean" and leave the field
     * null.
     */
    @SerializedName("obj")
    private ObjBean objBean;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObjBean() {
        return objBean;
    }

    public static class ObjBean {
        private String liveId;
        private String content;
        private String upgradeLevel;
        private String roomId;
        /**
         * May be null rather than empty when the JSON omits the list.
         */
        private List<NoticeLiveObj> patrolContentList;
        private boolean whereisGoods;

        public String getLiveId() {
            return liveId;
        }

        public String getContent() {
            return content;
        }

        public String getUpgradeLevel() {
            return upgradeLevel;
        }

        public String getRoomId() {
            return roomId;
        }

        public List<NoticeLiveObj> getPatrolContentList() {
            return patrolContentList;
        }

        public boolean isWhereisGoods() {
            return whereisGoods;
        }
    }
}
