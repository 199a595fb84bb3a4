/*
 * Response carrying a String status and a nested ObjBean with the room's type name, type code,
 * description and picture URL. Both levels expose getters only, so values come from whatever
 * populates the fields reflectively. obj may be null when absent, and callers should check it
 * before reading the room fields.
 */
package com.video.v8090.live.mode;

/**
 * 主播上次开播的设置 (getData)。
 */
public class RoomDetail {
    private String status;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Room settings; each getter returns null when the field was not supplied.
     */
    public static class ObjBean {
        private String roomTypeName;
        private String roomType;
        private String roomDescribe;
        private String roomPicUrl;

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public String getRoomType() {
            return roomType;
        }

        public String getRoomDescribe() {
            return roomDescribe;
        }

        public String getRoomPicUrl() {
            return roomPicUrl;
        }
    }
}
