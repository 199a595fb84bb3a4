/*
 * Fetches a user's profile. getPersonalInfo puts the user id in a map, wraps it with
 * RequestUtil.getRequestData, adds token to the wrapped map and posts the result as JSON. The
 * parsed UserInfoResult goes to the view as it is. A failure reaches onError as a new Throwable
 * carrying only the message, with the code dropped.
 */
package com.video.v8090.mine.present.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.mine.present.ipresenter.IPersonalIfoPresenter;
import com.video.v8090.mine.view.iview.IGetPersonalIfoVIew;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 按 token 和用户 id 取个人信息, 交给 IGetPersonalIfoVIew。
 */
public class PersonalInfoPresenterImpl implements IPersonalIfoPresenter {
    private final IGetPersonalIfoVIew mView;

    public PersonalInfoPresenterImpl(IGetPersonalIfoVIew view) {
        mView = view;
    }

    @Override
    public void getPersonalInfo(String token, String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        Map<String, Object> data = RequestUtil.getRequestData(map);
        // Added after wrapping, so token goes into the map that getRequestData returns, not the
        // one passed to it; moving this line above the wrap would change where token lands in the
        // request.
        data.put("token", token);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(data));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .getPersonalInfo(body), new SimpleObserver<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult result) {
                mView.getPersonalInfo(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.onError(new Throwable(msg));
            }
        });
    }
}
