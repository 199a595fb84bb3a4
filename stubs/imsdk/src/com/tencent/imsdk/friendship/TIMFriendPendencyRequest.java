/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: which friend
 * requests to list (from a time, in seconds; how many; type 1 = those sent to me).
 */
package com.tencent.imsdk.friendship;

public class TIMFriendPendencyRequest {
    private long timestamp;
    private long numPerPage = 10;
    private int timPendencyGetType = 1;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getNumPerPage() {
        return numPerPage;
    }

    public void setNumPerPage(long numPerPage) {
        this.numPerPage = numPerPage;
    }

    public void setTimPendencyGetType(int timPendencyGetType) {
        this.timPendencyGetType = timPendencyGetType;
    }
}
