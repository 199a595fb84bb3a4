/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: the outcome of
 * inviting or removing one member (invite: 0 failed, 1 added, 2 already a member; remove: 0
 * failed, 1 removed).
 */
package com.tencent.imsdk.ext.group;

public class TIMGroupMemberResult {
    private final String user;
    private final long result;

    public TIMGroupMemberResult(String user, long result) {
        this.user = user;
        this.result = result;
    }

    public String getUser() {
        return user;
    }

    public long getResult() {
        return result;
    }
}
