/*
 * Declares the Retrofit endpoints used by the live features. Each method takes a JSON RequestBody
 * the caller has already built and returns an RxJava Observable of the reply. Most methods are
 * typed to a model bean. Those typed Observable<String> leave parsing of the reply to their
 * callers, and openRoom returns the raw okhttp3 ResponseBody. Each path is relative to whatever
 * base URL the caller's HttpManager is set to; the shown presenters use
 * localBaseUrl(Constant.baseUrl).
 */
package com.video.v8090.live.http;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit 接口: 每个方法 POST 一个 JSON 请求体 (RequestUtil 的外层) 到 "方法名" 路径。
 */
public interface LiveApiService {
    /**
     * Called by LiveReportPresentImpl, which sends its map as JSON with no extra wrapping.
     */
    @POST("liveReport")
    Observable<com.video.v8090.mine.model.bean.respond.StatusBean> liveReport(@Body RequestBody body);

    /**
     * Its reply uses the shop package's PayTypeBean rather than a live model.
     */
    @POST("getPayList")
    Observable<com.video.v8090.shoping.mode.PayTypeBean> getPayList(@Body RequestBody body);

    // 充值 (baseUrlF)
    @POST("insertRechargeOrder")
    Observable<com.video.v8090.shoping.mode.Shoporder> insertRechargeOrder(@Body RequestBody body);

    // 观众直播间
    @POST("searchLiveRoom")
    Observable<com.video.v8090.live.mode.LiveRoom> searchLiveRoom(@Body RequestBody body);

    /**
     * This and the next three endpoints return beans from the newlive module package instead of
     * live.mode.
     */
    @POST("getPullLive")
    Observable<com.video.v8090.newlive.module.PullLiveObj> getPullLive(@Body RequestBody body);

    @POST("getFireDou")
    Observable<com.video.v8090.newlive.module.FireDouNumObj> getFireDou(@Body RequestBody body);

    @POST("getUserState")
    Observable<com.video.v8090.newlive.module.AudienceStatusObj> getUserState(@Body RequestBody body);

    /**
     * Typed as String, so this endpoint does not tie callers to any one model class.
     */
    @POST("getLiveInfo")
    Observable<String> getLiveInfo(@Body RequestBody body);

    @POST("getIsLiveRoomPws")
    Observable<com.video.v8090.newlive.module.LiveRoomStatusObj> getIsLiveRoomPws(@Body RequestBody body);

    @POST("addLikeNum")
    Observable<com.video.v8090.live.mode.Uplike> addLikeNum(@Body RequestBody body);

    /**
     * Returns the Livelist model, whose obj holds a count string and the viewer list.
     */
    @POST("liveUserList")
    Observable<com.video.v8090.live.mode.Livelist> liveUserList(@Body RequestBody body);

    @POST("countLiveUser")
    Observable<com.video.v8090.newlive.module.CountUserObj> countLiveUser(@Body RequestBody body);

    @POST("liveKewWord")
    Observable<String> liveKewWord(@Body RequestBody body);

    @POST("addConcern")
    Observable<com.video.v8090.mine.model.bean.respond.StatusBean> addConcern(@Body RequestBody body);

    /**
     * Called by LiveOpitionPresentImpl with roomId, viewerId, liveRecId, type and roomManagerId in
     * a RequestUtil-wrapped map.
     */
    @POST("insertViewerStatusByRoomManager")
    Observable<com.video.v8090.mine.model.bean.respond.StatusBean> insertViewerStatusByRoomManager(@Body RequestBody body);

    /**
     * Returns BaseData, whose status is an int, while the insert counterpart returns StatusBean.
     */
    @POST("delViewerStatusByRoomManager")
    Observable<com.video.v8090.live.mode.BaseData> delViewerStatusByRoomManager(@Body RequestBody body);

    @POST("attentionZhuBo")
    Observable<com.video.v8090.mine.model.bean.respond.StatusBean> attentionZhuBo(@Body RequestBody body);

    @POST("isAttentionZhuBo")
    Observable<String> isAttentionZhuBo(@Body RequestBody body);

    @POST("getGiftList")
    Observable<com.video.v8090.video.bean.Gift> getGiftList(@Body RequestBody body);

    /**
     * Shares the Livelist model with liveUserList, so both replies are parsed the same way.
     */
    @POST("getLiveRank")
    Observable<com.video.v8090.live.mode.Livelist> getLiveRank(@Body RequestBody body);

    @POST("selectPkStatus")
    Observable<String> selectPkStatus(@Body RequestBody body);

    @POST("getPKDetailIdPKId")
    Observable<String> getPKDetailIdPKId(@Body RequestBody body);

    @POST("getFireTotal")
    Observable<String> getFireTotal(@Body RequestBody body);

    @POST("selectPkRewardListTop")
    Observable<com.video.v8090.newlive.module.PKTopThreeObj> selectPkRewardListTop(@Body RequestBody body);

    // 开播、主播的直播间和 PK
    @POST("openRoom")
    Observable<okhttp3.ResponseBody> openRoom(@Body RequestBody body);

    @POST("startLiving")
    Observable<com.video.v8090.live.mode.StartLive> startLiving(@Body RequestBody body);

    @POST("getData")
    Observable<com.video.v8090.live.mode.RoomDetail> getData(@Body RequestBody body);

    @POST("getLiveType")
    Observable<com.video.v8090.mine.model.bean.respond.DataDictionaryResult> getLiveType(@Body RequestBody body);

    @POST("zhuBoFinish")
    Observable<String> zhuBoFinish(@Body RequestBody body);

    @POST("addEvenPushUrl")
    Observable<String> addEvenPushUrl(@Body RequestBody body);

    @POST("stopEvenPushUrl")
    Observable<String> stopEvenPushUrl(@Body RequestBody body);

    /**
     * Same BaseData reply type as delViewerStatusByRoomManager.
     */
    @POST("delViewerStatus")
    Observable<com.video.v8090.live.mode.BaseData> delViewerStatus(@Body RequestBody body);

    @POST("setRoomAdmin")
    Observable<String> setRoomAdmin(@Body RequestBody body);

    @POST("delLiveManager")
    Observable<String> delLiveManager(@Body RequestBody body);

    @POST("getRoomAdmins")
    Observable<String> getRoomAdmins(@Body RequestBody body);

    @POST("getLiveGiftRecord")
    Observable<String> getLiveGiftRecord(@Body RequestBody body);

    @POST("getPkAnchors")
    Observable<com.video.v8090.newlive.module.InviteFriendObj> getPkAnchors(@Body RequestBody body);

    @POST("getMySelfLivingStatus")
    Observable<String> getMySelfLivingStatus(@Body RequestBody body);

    /**
     * startPK and stopPK return dedicated beans; the force-stop variants below return plain
     * strings.
     */
    @POST("startPK")
    Observable<com.video.v8090.newlive.module.PkStartObj> startPK(@Body RequestBody body);

    @POST("stopPK")
    Observable<com.video.v8090.newlive.module.PkStopObj> stopPK(@Body RequestBody body);

    @POST("getShowForceStopPKButton")
    Observable<String> getShowForceStopPKButton(@Body RequestBody body);

    @POST("forceStopPk")
    Observable<String> forceStopPk(@Body RequestBody body);

    @POST("passivityForceStopPk")
    Observable<String> passivityForceStopPk(@Body RequestBody body);

    @POST("initiativeForceStopPk")
    Observable<String> initiativeForceStopPk(@Body RequestBody body);
}
