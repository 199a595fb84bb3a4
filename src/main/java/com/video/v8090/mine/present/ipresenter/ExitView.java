/*
 * Receives logout results from ExitPresentImpl; complete is called separately from success or
 * fail.
 */
package com.video.v8090.mine.present.ipresenter;

import com.video.v8090.mine.model.bean.respond.StatusBean;

/**
 * 退出登录的结果。
 */
public interface ExitView {
    void success(StatusBean statusBean);

    void fail(String msg);

    void complete();
}
