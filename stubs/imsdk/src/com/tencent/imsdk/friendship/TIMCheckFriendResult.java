/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: whether one user
 * is a friend.
 */
package com.tencent.imsdk.friendship;

public class TIMCheckFriendResult {
    private final String identifier;
    private final boolean friend;

    public TIMCheckFriendResult(String identifier, boolean friend) {
        this.identifier = identifier;
        this.friend = friend;
    }
}
