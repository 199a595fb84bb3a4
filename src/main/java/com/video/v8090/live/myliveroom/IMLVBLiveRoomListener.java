package com.video.v8090.live.myliveroom;

import android.os.Bundle;

import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.myliveroom.roomutil.commondef.AudienceInfo;

/**
 * 直播间 (MLVBLiveRoom) 的事件, 和各个操作的结果回调。都在主线程回调。
 */
public interface IMLVBLiveRoomListener {

    void onDebugLog(String line);

    /** 主播结束了直播 (观众收到) */
    void onRoomDestroy(String roomID);

    /** -1 播放地址错误, -7 账号在其他设备登录 */
    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    /** 连麦的人进入 / 离开 */
    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    /** 主播邀请 (观众收到) 或观众申请 (主播收到) 连麦 */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    /** 被主播或房管踢下连麦 */
    void onKickoutJoinAnchor();

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String roomID);
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface RequestJoinAnchorCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    interface JoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface QuitAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
