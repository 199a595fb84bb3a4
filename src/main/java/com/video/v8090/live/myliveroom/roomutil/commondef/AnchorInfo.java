/*
 * Plain data holder for one anchor or co-streaming participant in a room. It carries identity,
 * avatar and pull-stream URL, plus PK fields that callers assign after construction.
 */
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
    // PK 的双方: 房间号、性别、直播 id、PK 类型 (0 开始, 1/2 邀请, 3 请求退出, 4 强制结束, 5 同意退出, 6 拒绝退出)
    public String roomNo;
    public String sex;
    public String liveRecId;
    public String pkType;

    public AnchorInfo() {
    }

    /**
     * Fills only the four identity and stream fields, so linkType_ and every PK field stay null
     * until assigned.
     */
    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }

    @Override
    public String toString() {
        // Omits userAvatar, sex and linkType_, so log output shows only identity, room, PK state
        // and stream URL.
        return "AnchorInfo{userID=" + userID + ", userName=" + userName + ", roomNo=" + roomNo
                + ", liveRecId=" + liveRecId + ", pkType=" + pkType + ", accelerateURL=" + accelerateURL + "}";
    }
}
