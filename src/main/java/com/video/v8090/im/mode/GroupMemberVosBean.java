/*
 * Holds one member of a group-detail reply: user id, nickname and photo, readable through getters
 * only.
 */
package com.video.v8090.im.mode;

/**
 * 群详情里的一个成员。
 */
public class GroupMemberVosBean {
    private String userId;
    private String nickName;
    private String photo;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }
}
