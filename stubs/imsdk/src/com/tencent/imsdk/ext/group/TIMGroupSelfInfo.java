/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: the logged-in
 * user's place in a group (role 200 member, 300 admin, 400 owner).
 */
package com.tencent.imsdk.ext.group;

public class TIMGroupSelfInfo {
    private final int role;

    public TIMGroupSelfInfo(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }
}
