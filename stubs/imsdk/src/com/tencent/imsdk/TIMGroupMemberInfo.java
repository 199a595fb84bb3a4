/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: a member of
 * a group: user, role (200 member, 300 admin, 400 owner), join time and mute.
 */
package com.tencent.imsdk;

import stub.im.ImCloud;

public class TIMGroupMemberInfo {
    private String user = "";
    private int role = ImCloud.ROLE_MEMBER;
    private long joinTime;
    private long silenceSeconds;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    static TIMGroupMemberInfo of(ImCloud.Member member) {
        TIMGroupMemberInfo info = new TIMGroupMemberInfo(member.user);
        info.role = member.role;
        info.joinTime = member.joinTime;
        info.silenceSeconds = Math.max(0, member.silenceUntil - ImCloud.now());
        return info;
    }

    public String getUser() {
        return user;
    }

    public int getRole() {
        return role;
    }

    public long getJoinTime() {
        return joinTime;
    }

    /** Seconds of mute left, 0 when the member may speak. */
    public long getSilenceSeconds() {
        return silenceSeconds;
    }
}
