/*
 * Receives the StatusBean for a report request, or an error message.
 */
package com.video.v8090.live.present;

import com.video.v8090.mine.model.bean.respond.StatusBean;

/**
 * 直播举报请求的结果回调 (LiveReportPresentImpl)。
 */
public interface LivePresentView {
    void reportResult(StatusBean json);

    void fail(String msg);
}
