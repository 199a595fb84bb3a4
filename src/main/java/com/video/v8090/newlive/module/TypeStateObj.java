/*
 * One selectable room-type entry. The type code and title identify it, and selectState is a
 * mutable flag that marks the chosen entry; it starts false until something sets it.
 */
package com.video.v8090.newlive.module;

/**
 * 直播间类型的一项 (类型选择弹框)。
 */
public class TypeStateObj {
    private String roomType;
    private String typeTitle;
    private boolean selectState;

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public boolean isSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }
}
