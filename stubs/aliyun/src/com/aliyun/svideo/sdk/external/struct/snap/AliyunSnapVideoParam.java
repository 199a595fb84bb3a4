/*
 * Stand-in for the Aliyun recorder's video parameters: ratio mode (0 = 3:4, 1 = 1:1, 2 = 9:16)
 * and resolution mode (0 = 360p, 1 = 480p, 2 = 540p, 3 = 720p).
 */
package com.aliyun.svideo.sdk.external.struct.snap;

public class AliyunSnapVideoParam {
    private final int ratioMode;
    private final int resolutionMode;

    public AliyunSnapVideoParam(int ratioMode, int resolutionMode) {
        this.ratioMode = ratioMode;
        this.resolutionMode = resolutionMode;
    }

    public int getRatioMode() {
        return ratioMode;
    }

    public int getResolutionMode() {
        return resolutionMode;
    }
}
