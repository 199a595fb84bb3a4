package com.video.v8090.live.myliveroom.roomutil.commondef;

/**
 * 直播间里的主播或连麦的人。linkType_: "1" 语音连麦, "2" 视频连麦。
 */
public class AnchorInfo {
    public String userID;
    public String userName;
    public String userAvatar;
    public String accelerateURL; //拉流地址
    public String linkType_;

    public AnchorInfo() {
    }

    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }
}
