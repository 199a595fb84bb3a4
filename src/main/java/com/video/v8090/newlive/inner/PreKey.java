/*
 * Holds the string constants used as preference keys; the private constructor prevents instances.
 */
package com.video.v8090.newlive.inner;

/**
 * LKPrefUtil 的键。
 */
public final class PreKey {
    /** 正在随机匹配 PK */
    public static final String SUI_JI_STATE = "SUI_JI_STATE";
    /** 主播正在直播 */
    public static final String ZHUBO_LIVING = "ZHUBO_LIVING";

    private PreKey() {
    }
}
