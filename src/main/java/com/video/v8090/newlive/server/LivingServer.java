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
        int length = text == null ? 0 : text.length();
        return LKScreenUtil.dp2px(Math.max(200, length * 14));
    }

    private static LiveApiService api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class);
    }
}
