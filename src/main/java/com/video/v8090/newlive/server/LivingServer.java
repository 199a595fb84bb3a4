/*
 * Sends the anchor and PK requests and builds anchor room messages. Each call fills a map, often
 * seeded by anchor with the logged-in user id, encodes it with LivingLookServer.body and sends it
 * through LivingLookServer.request, so results reach callbacks the same way as on the viewer side.
 * Calls that end a live or a PK pass a callback from ignore, which drops both outcomes. The
 * singleton holds no state, and the service is looked up again on each call.
 */
package com.video.v8090.newlive.server;

import com.v8090.dev.http.HttpManager;
import com.video.v8090.Constant;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.util.LKScreenUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播间 (主播和 PK) 的接口, 结果交给 RequestResultInterface。
 */
public class LivingServer {
    private static final LivingServer INSTANCE = new LivingServer();

    public static LivingServer getInstance() {
        return INSTANCE;
    }

    /** 用户信息 */
    public void getUserInfo(String uid, RequestResultInterface<UserInfoResult> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        // Uses the account service interface, not the live one, on the same base URL.
        LivingLookServer.request(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .getUserInfo(LivingLookServer.body(map)), callback);
    }

    /** 主播的 PK 状态: {"status","obj":{liveStatus "1" PK 中 / "3" 惩罚中, pkRemainingTime, punishmentRemainingTime, 对方信息}} */
    public void selectPkStatus(String anchorId, RequestResultInterface<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", anchorId);
        LivingLookServer.request(api().selectPkStatus(LivingLookServer.body(map)), callback);
    }

    /** 本场 PK 双方的 PK 记录 id: {"obj":{ownPKId, rivalPKId}} */
    public void getPKDetailIdPKId(String anchorId, RequestResultInterface<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", anchorId);
        LivingLookServer.request(api().getPKDetailIdPKId(LivingLookServer.body(map)), callback);
    }

    /** PK 双方的火力值: {"obj":{ownPKDetails, rivalPKDetails}} */
    public void getFireTotal(String anchorId, String rivalId, RequestResultInterface<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", anchorId);
        map.put("rivalId", rivalId);
        LivingLookServer.request(api().getFireTotal(LivingLookServer.body(map)), callback);
    }

    /** 滚动公告的宽度: 每个字 14dp, 最少 200dp */
    public int textWidthDesc(String text) {
        // Null text counts as zero characters, so it gets the minimum. For example, 10 characters
        // give max(200, 140) = 200dp and 20 characters give 280dp, which are then converted to
        // pixels.
        int length = text == null ? 0 : text.length();
        return LKScreenUtil.dp2px(Math.max(200, length * 14));
    }

    private static LiveApiService api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class);
    }

    // ---- 主播: 开播、直播间、PK ----

    /** 开播: 描述、类型、密码、进房火豆、封面 (上传后的路径) */
    public void startLiving(String roomDescribe, String roomType, String password, int huoDou, String roomPicUrl,
                            RequestResultInterface<com.video.v8090.live.mode.StartLive> callback) {
        // Seeded with the logged-in id, so the room is always started for the current account.
        Map<String, Object> map = anchor();
        map.put("roomDescribe", roomDescribe);
        map.put("roomType", roomType);
        // A null password or cover path is sent as an empty string, so the server always gets both
        // keys.
        map.put("livePassWord", password == null ? "" : password);
        // Sent as an int, unlike most fields, which are strings.
        map.put("liveMoney", huoDou);
        map.put("roomPicUrl", roomPicUrl == null ? "" : roomPicUrl);
        LivingLookServer.request(api().startLiving(LivingLookServer.body(map)), callback);
    }

    /** 上次开播的设置 */
    public void getData(String userId, RequestResultInterface<com.video.v8090.live.mode.RoomDetail> callback) {
        // Unlike startLiving, the user id here is a parameter and not the current account.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        LivingLookServer.request(api().getData(LivingLookServer.body(map)), callback);
    }

    /** 直播间的类型 (数据字典) */
    public void getLiveType(RequestResultInterface<com.video.v8090.mine.model.bean.respond.DataDictionaryResult> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "live_room_type");
        LivingLookServer.request(api().getLiveType(LivingLookServer.body(map)), callback);
    }

    /** 主播 IM 登录的账号 */
    public com.video.v8090.live.myliveroom.roomutil.commondef.LoginInfo getLoginInfo() {
        // Returns the same info as the viewer side, because both come from the logged-in account.
        return LivingLookServer.getInstance().getAudienceLoginInfo();
    }

    /** 主播下播 */
    public void zhuBoFinish(String roomId, String liveId, int likeNum) {
        Map<String, Object> map = anchor();
        map.put("roomId", roomId);
        map.put("liveId", liveId);
        map.put("likeNum", likeNum);
        // The result goes to ignore, so the caller learns of neither success nor failure.
        LivingLookServer.request(api().zhuBoFinish(LivingLookServer.body(map)), ignore());
    }

    /** 直播间的观众 (送礼多的在前) */
    public void httpFriendData(String roomId, String liveRecId, String userId, RequestResultInterface<com.video.v8090.live.mode.Livelist> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("liveRecId", liveRecId);
        map.put("userId", userId);
        // Page size is fixed at 50, and no page index is sent.
        map.put("pageSize", 50);
        // Uses its own base URL instead of the one in api.
        LivingLookServer.request(HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class)
                .liveUserList(LivingLookServer.body(map)), callback);
    }

    /**
     * Sends the target as managerId, with the acting id taken from the current account through
     * anchor, not from a parameter.
     */
    public void setRoomAdmin(String roomId, String userId, RequestResultInterface<String> callback) {
        Map<String, Object> map = anchor();
        map.put("roomId", roomId);
        map.put("managerId", userId);
        LivingLookServer.request(api().setRoomAdmin(LivingLookServer.body(map)), callback);
    }

    /**
     * Sends the same fields as setRoomAdmin: the current account as userId and the target as
     * managerId.
     */
    public void delLiveManager(String roomId, String userId, RequestResultInterface<String> callback) {
        Map<String, Object> map = anchor();
        map.put("roomId", roomId);
        map.put("managerId", userId);
        LivingLookServer.request(api().delLiveManager(LivingLookServer.body(map)), callback);
    }

    /** 房管列表: {"obj":[{id, nickname}]} */
    public void getRoomAdmins(String roomId, RequestResultInterface<String> callback) {
        Map<String, Object> map = new HashMap<>();
        // Built without anchor, so only the room id is sent.
        map.put("roomId", roomId);
        LivingLookServer.request(api().getRoomAdmins(LivingLookServer.body(map)), callback);
    }

    /** 本场直播的礼物记录: {"obj":[{senderName, giftName, giftNum}]} */
    public void getGiftRecord(String roomId, String liveId, RequestResultInterface<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("liveId", liveId);
        LivingLookServer.request(api().getLiveGiftRecord(LivingLookServer.body(map)), callback);
    }

    /** 可以 PK 的正在直播的主播 (random: 后台随机给一个) */
    public void getPkAnchors(String userId, boolean random, RequestResultInterface<com.video.v8090.newlive.module.InviteFriendObj> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("random", random ? "1" : "0");
        LivingLookServer.request(api().getPkAnchors(LivingLookServer.body(map)), callback);
    }

    /** 主播自己的 PK 状态: {"obj":{isNotPK, expirTime, pkStatus, isMatch}} */
    public void getMySelfLivingStatus(String roomId, String liveRecId, String userId, RequestResultInterface<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("liveRecId", liveRecId);
        map.put("userId", userId);
        LivingLookServer.request(api().getMySelfLivingStatus(LivingLookServer.body(map)), callback);
    }

    /** 开始 PK (双方各调一次, 得到同一场 PK 的时间) */
    public void startPK(String liveRecId, String roomId, String userId, String rivalUserId, String rivalRoomNo, String pkType,
                        RequestResultInterface<com.video.v8090.newlive.module.PkStartObj> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveRecId", liveRecId);
        map.put("roomId", roomId);
        map.put("userId", userId);
        map.put("rivalUserId", rivalUserId);
        map.put("rivalRoomNo", rivalRoomNo);
        map.put("pkType", pkType);
        LivingLookServer.request(api().startPK(LivingLookServer.body(map)), callback);
    }

    /** PK 时间到: 双方的火力值 */
    public void stopPK(String roomId, String userId, String rivalRoomNo, RequestResultInterface<com.video.v8090.newlive.module.PkStopObj> callback,
                       android.os.Handler handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userId", userId);
        map.put("rivalRoomNo", rivalRoomNo);
        LivingLookServer.request(api().stopPK(LivingLookServer.body(map)), callback);
    }

    /** 是否显示强制结束 PK: {"obj":{noOrOff: "on"|"off"}} */
    public void getShowForceStopPKButton(RequestResultInterface<String> callback) {
        // The body holds nothing but the current user's id from anchor.
        LivingLookServer.request(api().getShowForceStopPKButton(LivingLookServer.body(anchor())), callback);
    }

    /** 强制结束 PK (自己) */
    public void forceStopPk(String roomId, String userId) {
        pkEnd(api().forceStopPk(LivingLookServer.body(pkMap(roomId, userId))));
    }

    /** 对方同意退出后结束 PK (被请求的一方) */
    public void passivityForceStopPk(String roomId, String userId) {
        pkEnd(api().passivityForceStopPk(LivingLookServer.body(pkMap(roomId, userId))));
    }

    /** 结束 PK (请求退出的一方) */
    public void initiativeForceStopPk(String roomId, String userId) {
        pkEnd(api().initiativeForceStopPk(LivingLookServer.body(pkMap(roomId, userId))));
    }

    /** 主播的直播间文字消息 (JSON): 观众的消息体加上礼物、连麦的人和 PK 对方 */
    public String getMessageBody(String tiid, String tiname, String type, String content, String roomNo, String upgradeLevel,
                                 boolean isDanmu, boolean isAnchor, String giftType, String giftNum, int giftCount,
                                 String lianMaiNick, String rivalId, String rivalPic, String rivalName) {
        // Starts from the viewer message JSON with the attention and both admin flags fixed off,
        // so those fields are always false here. It then adds seven gift, linked-mic and rival
        // fields.
        com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(LivingLookServer.getInstance().getMessageBody(
                type, content, roomNo, upgradeLevel, isDanmu, isAnchor, 0, false, false, tiid, tiname)).getAsJsonObject();
        // addProperty with a null string stores a JSON null, so a missing gift or rival value is
        // still written as a key with null.
        body.addProperty("giftType", giftType);
        body.addProperty("giftNum", giftNum);
        body.addProperty("giftCount", giftCount);
        body.addProperty("mai", lianMaiNick);
        body.addProperty("rivalId", rivalId);
        body.addProperty("rivalPic", rivalPic);
        body.addProperty("rivalName", rivalName);
        return body.toString();
    }

    /**
     * Returns a new mutable map on each call, so callers can add their own keys without affecting
     * other calls.
     */
    private static Map<String, Object> anchor() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", com.video.v8090.util.AccountUtils.getUerId());
        return map;
    }

    private static Map<String, Object> pkMap(String roomId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userId", userId);
        return map;
    }

    /**
     * All three PK-ending calls come here; they differ only in the endpoint, and each discards
     * success and failure alike.
     */
    private static void pkEnd(io.reactivex.Observable<String> observable) {
        LivingLookServer.request(observable, ignore());
    }

    /**
     * Returns a new callback whose two methods do nothing, typed to fit any observable.
     */
    private static <T> RequestResultInterface<T> ignore() {
        return new RequestResultInterface<T>() {
            @Override
            public void httpRequestSuccess(T result) {
            }

            @Override
            public void httpRequestFail(String msg) {
            }
        };
    }
}
