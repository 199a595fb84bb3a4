/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: the basics of a
 * group the logged-in user is in.
 */
package com.tencent.imsdk.ext.group;

import stub.im.ImCloud;

public class TIMGroupBaseInfo {
    private final String groupId;
    private final String groupName;
    private final String faceUrl;

    public TIMGroupBaseInfo(ImCloud.Group group) {
        groupId = group.id;
        groupName = group.name;
        faceUrl = group.faceUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
