package com.video.v8090.constant;

/**
 * 全局数据: 发布和开播前从账号里填好 (TaskActivity.fabu)。islive 为 true 时"直播"进入直播间, 否则先去开播申请。
 */
public class GlobalAPPData {
    public static String DEVICEID;
    public static String TOKEN;
    public static String vipType;
    public static String USER_ID;
    public static boolean ISVIP;
    public static boolean islive;
    /** 是否关注了当前直播间的主播 */
    public static boolean ISGUAN;
}
