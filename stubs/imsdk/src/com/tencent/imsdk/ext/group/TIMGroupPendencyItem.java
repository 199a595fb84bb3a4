/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: one request to
 * join a group.
 */
package com.tencent.imsdk.ext.group;

import stub.im.ImCloud;

public class TIMGroupPendencyItem {
    private final ImCloud.Request request;

    TIMGroupPendencyItem(ImCloud.Request request) {
        this.request = request;
    }

    public String getRequestMsg() {
        return request.wording;
    }

    /** When it was asked, in seconds. */
    public long getAddTime() {
        return request.addTime;
    }

    public TIMGroupPendencyHandledStatus getHandledStatus() {
        return request.handled ? TIMGroupPendencyHandledStatus.HANDLED_BY_OTHER
                : TIMGroupPendencyHandledStatus.NOT_HANDLED;
    }
}
