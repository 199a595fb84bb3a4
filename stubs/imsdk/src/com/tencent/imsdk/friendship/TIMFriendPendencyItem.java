/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: one friend
 * request waiting for an answer.
 */
package com.tencent.imsdk.friendship;

public class TIMFriendPendencyItem {
    private final String identifier;
    private final String addWording;
    private final long addTime;

    public TIMFriendPendencyItem(String identifier, String addWording, long addTime) {
        this.identifier = identifier;
        this.addWording = addWording;
        this.addTime = addTime;
    }

    public String getAddWording() {
        return addWording;
    }

    /** When it was asked, in seconds. */
    public long getAddTime() {
        return addTime;
    }
}
