package com.video.v8090.live;

/**
 * 全局标记: 退出登录后回到首页时置 true。
 */
public class Content {
    public static boolean ISTUI;
    public static boolean ISMAIN;
}
