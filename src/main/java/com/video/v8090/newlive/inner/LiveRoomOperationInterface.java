package com.video.v8090.newlive.inner;

import com.video.v8090.live.mode.LiveRoom;

/**
 * 观众直播间 Fragment 通知宿主的回调。
 */
public interface LiveRoomOperationInterface {
    /** 关闭直播间 (返回、取消付费、被踢、直播结束) */
    void clickFragmentCloseRoomView();

    /** 连麦开始或结束 */
    void lianMaiState(boolean isLianMai);

    /** 拉流失败 */
    void pullLiveFail(int pos, String liveId);

    /** 拉流成功 */
    void pullLiveSuccess();

    /** 0 被拉黑, 1 被踢出 */
    void laHeiOrTiChuRoom(int type);

    /** 进入另一个直播间 */
    void joinOtherRoom(LiveRoom.ObjBean obj);
}
