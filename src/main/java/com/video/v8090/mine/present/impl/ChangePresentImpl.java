/*
 * Submits password changes: xiugai posts the caller's map to the update endpoint and setPwd posts
 * it to the forget endpoint, both as JSON with no fields added. Both go through commit, which
 * subscribes with a ProgressObserver on the given activity. commit sends the StatusBean to
 * commitPwd or the failure message to error, so the callback alone does not tell the view which of
 * the two ran.
 */
package com.video.v8090.mine.present.impl;

import android.app.Activity;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.Constant;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.present.ipresenter.ChangePwdView;
import com.video.v8090.util.GsonUtil;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 登录密码: xiugai 修改 (已登录), setPwd 找回后重设。结果交给 ChangePwdView.commitPwd。
 */
public class ChangePresentImpl {
    private final ChangePwdView mView;

    public ChangePresentImpl(ChangePwdView view) {
        mView = view;
    }

    public void xiugai(Map<String, Object> map, Activity activity) {
        commit(api().updatePassword(body(map)), activity);
    }

    public void setPwd(Map<String, Object> map, Activity activity) {
        commit(api().forgetPassword(body(map)), activity);
    }

    private static MineServiceApi api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class);
    }

    private static RequestBody body(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
    }

    /**
     * Unlike ExitPresentImpl, this does not check the status inside the reply, so the view passed
     * to commitPwd must read it itself.
     */
    private void commit(Observable<StatusBean> observable, Activity activity) {
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(activity) {
            @Override
            public void onSuccess(StatusBean statusBean) {
                mView.commitPwd(statusBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.error(msg);
            }
        });
    }
}
