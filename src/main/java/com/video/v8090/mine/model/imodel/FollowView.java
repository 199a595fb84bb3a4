/*
 * Receives the results of FollowPresentLive's follow, follow-check and unfollow requests; a
 * failure of any of the three goes to error.
 */
package com.video.v8090.mine.model.imodel;

import com.video.v8090.mine.model.bean.respond.StatusBean;

/**
 * 关注的结果 (FollowPresentLive 回调)。
 */
public interface FollowView {
    void insertFollow(StatusBean info);

    /** json: {"status":..,"isAttention":0|1} */
    void isFocus(String info);

    void cancelFollow(StatusBean result);

    void error(String msg);
}
