/*
 * Receives password-flow results; ChangePresentImpl calls only commitPwd and error.
 */
package com.video.v8090.mine.present.ipresenter;

import com.video.v8090.mine.model.bean.respond.StatusBean;

/**
 * 设置、修改登录密码的结果。
 */
public interface ChangePwdView {
    void successCheckPhone(StatusBean statusBean);

    void successCode(StatusBean statusBean);

    void commitPwd(StatusBean statusBean);

    void error(String msg);
}
