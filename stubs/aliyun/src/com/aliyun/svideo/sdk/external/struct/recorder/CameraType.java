/* Stand-in for the Aliyun recorder's camera choice. */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    BACK, FRONT
}
