/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: a group's
 * details as they were when asked.
 */
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupAddOpt;

import stub.im.ImCloud;

public class TIMGroupDetailInfo {
    private final String groupName;
    private final long memberNum;
    private final boolean silenceAll;
    private final TIMGroupAddOpt addOption;

    public TIMGroupDetailInfo(ImCloud.Group group) {
        groupName = group.name;
        memberNum = group.members.size();
        silenceAll = group.silenceAll;
        addOption = TIMGroupAddOpt.values()[group.addOption];
    }

    public String getGroupName() {
        return groupName;
    }

    public long getMemberNum() {
        return memberNum;
    }

    public boolean isSilenceAll() {
        return silenceAll;
    }

    public TIMGroupAddOpt getAddOption() {
        return addOption;
    }
}
