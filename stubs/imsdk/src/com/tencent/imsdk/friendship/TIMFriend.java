/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: one friend.
 */
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMUserProfile;

public class TIMFriend {
    private final TIMUserProfile profile;

    public TIMFriend(TIMUserProfile profile) {
        this.profile = profile;
    }

    public TIMUserProfile getTimUserProfile() {
        return profile;
    }
}
