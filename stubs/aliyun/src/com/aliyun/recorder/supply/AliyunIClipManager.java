/*
 * Stand-in for the Aliyun recorder's clip manager: the parts recorded so far, in milliseconds.
 */
package com.aliyun.recorder.supply;

public interface AliyunIClipManager {
    /** Longest total recording; the recorder stops at it and reports onMaxDuration. */
    void setMaxDuration(int maxDuration);

    int getMaxDuration();

    /** Sum of the recorded parts. */
    int getDuration();

    int getPartCount();
}
