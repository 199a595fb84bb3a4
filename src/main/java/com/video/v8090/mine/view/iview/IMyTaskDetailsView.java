/*
 * MyTaskPresenterImpl calls only signInMyTask and settleAccounts and passes replies unchecked; it
 * never delivers the details or cancel results.
 */
package com.video.v8090.mine.view.iview;

import com.video.v8090.mine.model.bean.respond.CancelMyTaskResultBean;
import com.video.v8090.mine.model.bean.respond.GetMyTaskDetailsResult;
import com.video.v8090.mine.model.bean.respond.StatusBean;

/**
 * 我的任务: 签到、结算的结果。
 */
public interface IMyTaskDetailsView {
    void getMyTaskDetails(GetMyTaskDetailsResult result);

    void signInMyTask(StatusBean statusBean);

    void settleAccounts(StatusBean statusBean);

    void cancelSignUp(CancelMyTaskResultBean result);
}
