/*
 * Sends a room manager's action on a viewer to insertViewerStatusByRoomManager. It passes the
 * StatusBean, or the error message, to the LiveOpitionView given at construction. Before
 * serialising, the parameter map goes through RequestUtil.getRequestData, unlike
 * LiveReportPresentImpl, which sends its map as it is. It uses SimpleObserver and takes no
 * Context.
 */
package com.video.v8090.live.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 主播对观众的操作: type "2" 禁言, "3" 踢出。结果的 type 回传操作。
 */
public class LiveOpitionPresentImpl {
    private final LiveOpitionView view;

    public LiveOpitionPresentImpl(LiveOpitionView view) {
        this.view = view;
    }

    /**
     * The userId argument is sent under the key "viewerId". type is passed through unchanged; the
     * class doc lists "2" and "3".
     */
    public void liveOption(String roomId, String userId, String liveRecId, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("viewerId", userId);
        map.put("liveRecId", liveRecId);
        map.put("type", type);
        // The manager id is not a parameter: it is read from the current account at call time.
        map.put("roomManagerId", com.video.v8090.util.AccountUtils.getUerId());
        // The wrapped map is serialised to JSON and sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class)
                .insertViewerStatusByRoomManager(body), new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean bean) {
                // The whole bean is handed over, so the view reads the status and the echoed type
                // itself.
                view.opitionResult(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.fail(msg);
            }
        });
    }
}
