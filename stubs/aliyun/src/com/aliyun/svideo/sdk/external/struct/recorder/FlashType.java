/* Stand-in for the Aliyun recorder's flash modes. */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum FlashType {
    OFF, ON, AUTO
}
