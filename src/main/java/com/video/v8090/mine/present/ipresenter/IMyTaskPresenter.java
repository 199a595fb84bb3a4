/*
 * Both methods take the raw scanned task code; MyTaskPresenterImpl adds the user id itself.
 */
package com.video.v8090.mine.present.ipresenter;

/**
 * 扫码签到、结算任务。
 */
public interface IMyTaskPresenter {
    void signInMyTask(String taskCode);

    void settleAccountsMyTask(String taskCode);
}
