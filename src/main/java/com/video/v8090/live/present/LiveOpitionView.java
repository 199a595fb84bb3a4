/*
 * Receives the server StatusBean for a mute or kick, or a failure message.
 */
package com.video.v8090.live.present;

import com.video.v8090.mine.model.bean.respond.StatusBean;

/**
 * 主播对观众的操作 (禁言、踢出) 的结果 (LiveOpitionPresentImpl)。
 */
public interface LiveOpitionView {
    void opitionResult(StatusBean bean);

    void fail(String msg);
}
