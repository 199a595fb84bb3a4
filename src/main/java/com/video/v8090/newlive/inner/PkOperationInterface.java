/*
 * Callbacks the PK dialogs raise on the anchor page: invite a chosen anchor, answer an incoming
 * invite, or report an outcome code, such as 0 and 10 from a random match that found nobody.
 */
package com.video.v8090.newlive.inner;

import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.newlive.module.InviteFriendObj;

/**
 * PK 弹框回调给主播页: 邀请 (type "0" 随机, "1" 好友, "2" 全民), 接受或拒绝对方的邀请, 操作结果。
 */
public interface PkOperationInterface {
    void inviteUserPk(String type, InviteFriendObj.FriendListObj obj);

    void pkReject(String userId, AnchorInfo anchorInfo);

    void pkAccept(String userId, AnchorInfo anchorInfo);

    void operationType(int type, int code, AnchorInfo last);
}
