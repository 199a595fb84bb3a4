/*
 * Builds and sends the viewer-side live room requests. Each request method puts its arguments in a
 * map and turns it into a JSON body with body. It then calls the matching endpoint on the service
 * from api and hands the observable to request, which forwards the result to the caller's
 * callback. The class also builds the IM login info and outgoing room messages from the stored
 * account. LivingServer reuses body and request.
 */
package com.video.v8090.newlive.server;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.myliveroom.roomutil.commondef.LoginInfo;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.AudienceStatusObj;
import com.video.v8090.newlive.module.FireDouNumObj;
import com.video.v8090.newlive.module.LiveRoomStatusObj;
import com.video.v8090.newlive.module.PKTopThreeObj;
import com.video.v8090.newlive.module.PullLiveObj;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 观众端直播间的接口, 结果交给 RequestResultInterface; 以及直播间消息体和 IM 登录信息。
 */
public class LivingLookServer {
    private static final LivingLookServer INSTANCE = new LivingLookServer();

    public static LivingLookServer getInstance() {
        return INSTANCE;
    }

    /** 拉流进入直播间 */
    public void getPullLiveHttp(String uid, String liveId, String roomNo, RequestResultInterface<PullLiveObj> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        map.put("liveId", liveId);
        map.put("roomNo", roomNo);
        request(api().getPullLive(body(map)), callback);
    }

    /** 本场的货豆数 */
    public void getFireDouHttp(String uid, String liveId, String roomNo, RequestResultInterface<FireDouNumObj> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        map.put("liveId", liveId);
        map.put("roomNo", roomNo);
        request(api().getFireDou(body(map)), callback);
    }

    /** 观众在直播间的状态 (拉黑、踢出、禁言) */
    public void getUserState(String uid, String liveId, String roomNo, RequestResultInterface<AudienceStatusObj> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        map.put("liveId", liveId);
        map.put("roomNo", roomNo);
        request(api().getUserState(body(map)), callback);
    }

    /** 直播间类型 (加密、门票...) */
    public void getLiveInfo(String anchorId, RequestResultInterface<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", anchorId);
        // The viewer id comes from the stored account, not a parameter, so the call reflects
        // whoever is logged in at the time.
        map.put("viewerId", AccountUtils.getUerId());
        request(api().getLiveInfo(body(map)), callback);
    }

    /** 付费或密码直播间: 付费、核对密码 */
    public void getIsLiveRoomPws(String uid, String psd, String anchorId, String roomNo, RequestResultInterface<LiveRoomStatusObj> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        map.put("password", psd);
        map.put("anchorId", anchorId);
        map.put("roomNo", roomNo);
        request(api().getIsLiveRoomPws(body(map)), callback);
    }

    /** 关注主播 (PK 对方) */
    public void attentionZhuBoHttp(String userId, RequestResultInterface<StatusBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        request(api().attentionZhuBo(body(map)), callback);
    }

    /** 是否关注了主播: {"status","isAttention"} */
    public void isAttentionZhuBoHttp(String userId, RequestResultInterface<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", userId);
        request(api().isAttentionZhuBo(body(map)), callback);
    }

    /** PK 双方打赏榜前几名 */
    public void selectPkRewardListTop(String ownPkId, String rivalPkId, int page, RequestResultInterface<PKTopThreeObj> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("ownPKId", ownPkId);
        map.put("rivalPKId", rivalPkId);
        // Skips body because it needs the paging overload of getRequestData. The media type and
        // JSON conversion are the same.
        request(api().selectPkRewardListTop(RequestBody.create(JSON, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)))), callback);
    }

    /** 观众登录直播间 (IM) 的账号 */
    public LoginInfo getAudienceLoginInfo() {
        // Builds a new LoginInfo on each call from the stored account: id, IM signature, nickname
        // and avatar. Nothing is cached.
        LoginInfo info = new LoginInfo();
        info.userID = AccountUtils.getUerId();
        info.userSig = AccountUtils.getUserImSig();
        info.userName = AccountUtils.getUserNickName();
        info.userAvatar = AccountUtils.getUserPhotoString();
        return info;
    }

    /**
     * 直播间文字消息的内容 (JSON)。对某个用户的操作 (2/3 禁言, 6 踢出, 10 拉黑) 以被操作的人 (tiid, tiname) 为消息的用户。
     *
     * @param isMy 弹幕
     */
    public String getMessageBody(String type, String content, String roomNo, String upgradeLevel, boolean isMy, boolean isAnchor,
                                 int isAttention, boolean isSuperAdmin, boolean isRoomAdmin, String tiid, String tiname) {
        // Types 2, 3, 6 and 10 act on another user, so the message names that user; every other
        // type names the sender. For example, type "6" with tiid "42" sets user_id to "42", while
        // type "1" uses the logged-in id.
        boolean aboutOther = "2".equals(type) || "3".equals(type) || "6".equals(type) || "10".equals(type);
        Map<String, Object> map = new HashMap<>();
        map.put("RoomNo", roomNo);
        map.put("type", type);
        map.put("user_id", aboutOther ? tiid : AccountUtils.getUerId());
        map.put("nick_name", aboutOther ? tiname : AccountUtils.getUserNickName());
        // The avatar is the current account's in every case, even when user_id and nick_name name
        // another user.
        map.put("avatar", AccountUtils.getUserPhotoString());
        map.put("conentStr", content);
        // A null or non-numeric level becomes 0 through number, so this field is always an int.
        map.put("upgradeLevel", number(upgradeLevel));
        map.put("messageType", isMy ? "1" : "2");
        // Gives 1 only when the stored value is exactly "1"; any other value, including null,
        // gives 0.
        map.put("sex", "1".equals(AccountUtils.getSex()) ? 1 : 0);
        map.put("audienceLevel", number(AccountUtils.getUserExpLevel()));
        // Parsed to an int and back to a string, so an unparsable grade is sent as "0" and "07" is
        // sent as "7".
        map.put("giftSenderGrade", String.valueOf(number(AccountUtils.getUserMoneyGrade())));
        // The int becomes a boolean: only 1 gives true, so 0, 2 and -1 all give false.
        map.put("isAttention", isAttention == 1);
        map.put("isAnchor", isAnchor);
        map.put("isSuperAdmin", isSuperAdmin);
        map.put("isRoomAdmin", isRoomAdmin);
        return new Gson().toJson(map);
    }

    /**
     * Parses a decimal int and returns 0 for null, empty, non-numeric or out-of-range text. For
     * example, "12" gives 12 and "1.5" gives 0.
     */
    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Passes the map through RequestUtil.getRequestData, converts the result to JSON with
     * FireGsonUtil and wraps it as a UTF-8 JSON body. Every call in both servers goes through here
     * except the paged ranking call.
     */
    static RequestBody body(Map<String, Object> map) {
        return RequestBody.create(JSON, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
    }

    private static LiveApiService api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class);
    }

    /**
     * Subscribes through HttpManager and adapts SimpleObserver to the callback. Success data is
     * passed on unchanged; on failure only the message is passed, not the code. The callback must
     * be non-null, because both paths call it without a check.
     */
    @SuppressWarnings("unchecked")
    static <T> void request(Observable<T> observable, final RequestResultInterface<T> callback) {
        HttpManager.get().subscriber(observable, new SimpleObserver<T>() {
            @Override
            public void onSuccess(T data) {
                callback.httpRequestSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.httpRequestFail(msg);
            }
        });
    }
}
