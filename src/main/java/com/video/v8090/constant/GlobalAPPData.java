package com.video.v8090.constant;

/**
 * 全局状态。
 */
public class GlobalAPPData {
    /** 是否关注了当前直播间的主播 */
    public static boolean ISGUAN;
}
