/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: which join
 * requests to list (from a time, in seconds; how many).
 */
package com.tencent.imsdk.ext.group;

public class TIMGroupPendencyGetParam {
    long timestamp;
    long numPerPage = 10;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setNumPerPage(long numPerPage) {
        this.numPerPage = numPerPage;
    }
}
