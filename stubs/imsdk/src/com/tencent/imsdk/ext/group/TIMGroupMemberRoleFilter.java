/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: which members a
 * member query answers, by role.
 */
package com.tencent.imsdk.ext.group;

import stub.im.ImCloud;

public enum TIMGroupMemberRoleFilter {
    All(0), Owner(ImCloud.ROLE_OWNER), Admin(ImCloud.ROLE_ADMIN), Normal(ImCloud.ROLE_MEMBER);

    private final int role;

    TIMGroupMemberRoleFilter(int role) {
        this.role = role;
    }

    public boolean accepts(int memberRole) {
        return role == 0 || role == memberRole;
    }
}
