package com.video.v8090.constant;

/**
 * 全局状态。
 */
public class GlobalAPPData {
    /** 是否关注了当前直播间的主播 */
    public static boolean ISGUAN;
    // 主播当前的直播: 直播 id、描述; 用户昵称、头像
    public static String LIVEID = "";
    public static String LIVEDES = "";
    public static String NICK_NAME = "";
    public static String photo = "";
}
