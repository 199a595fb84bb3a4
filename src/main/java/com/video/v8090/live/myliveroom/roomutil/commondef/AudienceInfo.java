/*
 * Plain holder for an audience member's ID, name and avatar, all set by the only constructor.
 */
package com.video.v8090.live.myliveroom.roomutil.commondef;

/**
 * 直播间里的观众。
 */
public class AudienceInfo {
    public String userID;
    public String userName;
    public String userAvatar;

    public AudienceInfo(String userID, String userName, String userAvatar) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
