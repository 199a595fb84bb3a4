/*
 * Plain mutable carrier for three string identifiers of the current room. Each has a matching
 * getter and setter, and nothing checks for null or empty values.
 */
package com.video.v8090.newlive.module;

/**
 * 打开 PK 弹框时带上的本房间信息。
 */
public class PkRequestParamObj {
    private String roomNo;
    private String liveRecId;
    private String userId;

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getLiveRecId() {
        return liveRecId;
    }

    public void setLiveRecId(String liveRecId) {
        this.liveRecId = liveRecId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
