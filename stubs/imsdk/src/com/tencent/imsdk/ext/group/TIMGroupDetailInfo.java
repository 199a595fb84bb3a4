/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: a group's
 * details as they were when asked.
 */
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupAddOpt;

import stub.im.ImCloud;

public class TIMGroupDetailInfo {
    private final String groupId;
    private final String groupName;
    private final String groupType;
    private final String owner;
    private final long memberNum;
    private final boolean silenceAll;
    private final TIMGroupAddOpt addOption;

    public TIMGroupDetailInfo(ImCloud.Group group) {
        groupId = group.id;
        groupName = group.name;
        groupType = group.type;
        String found = "";
        for (ImCloud.Member member : group.members.values()) {
            if (member.role == ImCloud.ROLE_OWNER) {
                found = member.user;
            }
        }
        owner = found;
        memberNum = group.members.size();
        silenceAll = group.silenceAll;
        addOption = TIMGroupAddOpt.values()[group.addOption];
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupOwner() {
        return owner;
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
