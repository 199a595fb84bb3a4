/*
 * Holds only the nested HotRoomBean, a mutable bean with a getter and setter for every field, used
 * for one scrolling banner entry. The int type field sets the kind of entry, as its inline comment
 * notes; every other field is a String.
 */
package com.video.v8090.live.mode;

/**
 * 直播间顶部滚动的公告 (热门房间、全站广播、系统消息)。
 */
public class GunDong {

    public static class HotRoomBean {
        private String nickName;
        /**
         * Kept as a String, so any numeric ordering by rank has to parse it first.
         */
        private String roomRank;
        private String roomID;
        private String conDesc;
        private String liveRecId;
        private String liveUserId;
        private String liveUserPhoto;
        private String liveNickName;
        private int type; //0 热门房间排名, 1 广播/消息

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRoomRank() {
            return roomRank;
        }

        public void setRoomRank(String roomRank) {
            this.roomRank = roomRank;
        }

        public String getRoomID() {
            return roomID;
        }

        public void setRoomID(String roomID) {
            this.roomID = roomID;
        }

        public String getConDesc() {
            return conDesc;
        }

        public void setConDesc(String conDesc) {
            this.conDesc = conDesc;
        }

        public String getLiveRecId() {
            return liveRecId;
        }

        public void setLiveRecId(String liveRecId) {
            this.liveRecId = liveRecId;
        }

        public String getLiveUserId() {
            return liveUserId;
        }

        public void setLiveUserId(String liveUserId) {
            this.liveUserId = liveUserId;
        }

        public String getLiveUserPhoto() {
            return liveUserPhoto;
        }

        public void setLiveUserPhoto(String liveUserPhoto) {
            this.liveUserPhoto = liveUserPhoto;
        }

        public String getLiveNickName() {
            return liveNickName;
        }

        public void setLiveNickName(String liveNickName) {
            this.liveNickName = liveNickName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Prints only roomID, liveRecId and conDesc. For example "HotRoomBean{roomID=12,
            // liveRecId=34, conDesc=hi}"; names, photo and type are left out of logs.
            return "HotRoomBean{roomID=" + roomID + ", liveRecId=" + liveRecId + ", conDesc=" + conDesc + "}";
        }
    }
}
