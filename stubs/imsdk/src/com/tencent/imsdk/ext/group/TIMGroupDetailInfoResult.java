/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: one answer of a
 * group-details query.
 */
package com.tencent.imsdk.ext.group;

import stub.im.ImCloud;

public class TIMGroupDetailInfoResult extends TIMGroupDetailInfo {
    public TIMGroupDetailInfoResult(ImCloud.Group group) {
        super(group);
    }
}
