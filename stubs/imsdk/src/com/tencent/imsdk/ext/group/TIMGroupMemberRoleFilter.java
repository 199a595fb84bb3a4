/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: which members a
 * member query answers, by role.
 */
package com.tencent.imsdk.ext.group;

public enum TIMGroupMemberRoleFilter {
    All(0), Owner(400), Admin(300), Normal(200);

    private final int role;

    TIMGroupMemberRoleFilter(int role) {
        this.role = role;
    }

    public boolean accepts(int memberRole) {
        return role == 0 || role == memberRole;
    }
}
