/*
 * Sends a scanned task code for sign-in or settlement and reports the reply to IMyTaskDetailsView.
 * Both public methods build the same body, the current user id from AccountUtils plus the task
 * code, wrapped by RequestUtil.getRequestData. They differ only in the endpoint and in the flag
 * passed to run, which picks signInMyTask or settleAccounts on success. A failure from either only
 * shows a toast, so the view hears nothing about it.
 */
package com.video.v8090.mine.present.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.present.ipresenter.IMyTaskPresenter;
import com.video.v8090.mine.view.iview.IMyTaskDetailsView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 扫码得到任务码后签到 / 结算, 结果交给 IMyTaskDetailsView。
 */
public class MyTaskPresenterImpl implements IMyTaskPresenter {
    private final IMyTaskDetailsView mView;

    public MyTaskPresenterImpl(IMyTaskDetailsView view) {
        mView = view;
    }

    /**
     * Reads the user id on every call, so switching accounts between calls changes the id that is
     * sent.
     */
    private static RequestBody body(String taskCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("taskCode", taskCode);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
    }

    private static MineServiceApi api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class);
    }

    @Override
    public void signInMyTask(String taskCode) {
        run(api().signInMyTask(body(taskCode)), true);
    }

    @Override
    public void settleAccountsMyTask(String taskCode) {
        run(api().settleAccountsMyTask(body(taskCode)), false);
    }

    /**
     * The anonymous observer captures signIn: true routes the reply to signInMyTask, false routes
     * it to settleAccounts; the StatusBean is passed on without a status check.
     */
    private void run(Observable<StatusBean> observable, final boolean signIn) {
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                if (signIn) {
                    mView.signInMyTask(statusBean);
                } else {
                    mView.settleAccounts(statusBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
