/*
 * SendMsgPresentImpl calls sendMsgResult with every parsed reply and failResult with a failure's
 * message.
 */
package com.video.v8090.mine.present.ipresenter;

import com.video.v8090.mine.model.bean.respond.StatusBean;

/**
 * 发私信的结果。
 */
public interface SendMsgView {
    void sendMsgResult(StatusBean statusBean);

    void failResult(String msg);
}
