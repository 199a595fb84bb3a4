package com.video.v8090;

/**
 * 常量。服务器地址取自系统属性 "v8090.server" (默认本机 http://localhost:8090/)。
 */
public class Constant {
    private static final String SERVER = server();

    /** 主接口 */
    public static final String baseUrl = SERVER + "app/";
    /** 群、支付方式、火种、打赏 */
    public static final String baseUrlF = SERVER + "fire/";
    /** 支付、弹幕、礼物 */
    public static final String baseUrlP = SERVER + "pay/";
    /** 开关配置 */
    public static final String dynamicUrl = SERVER + "dynamic/";
    /** 直播间观众 */
    public static final String LiveUserListUrl = SERVER + "liveuser/";
    /** H5 页面 */
    public static final String baseUrlH5 = SERVER + "h5/";
    public static final String baseUrlH5X = SERVER + "h5x/";
    /** 上传文件的相对路径前缀 */
    public static final String IMGURL = SERVER + "files/";
    /** 网页根地址 */
    public static final String IP = SERVER;

    /** 用户协议 */
    public static final String PROTOCAL_USER = baseUrlH5 + "agreement/user.html";
    /** 火种计划规则 */
    public static final String PROTOCOL_KINDLING = baseUrlH5 + "agreement/kindling.html";
    /** 分页请求的默认页码 */
    public static final int defPage = 1;
    public static final int default_page = 1;
    /** 直播间弹框的模式: 观众 (拉流)、主播 (推流) */
    public static final int LIVE_PULL = 1;
    public static final int LIVE_PUSH = 2;
    /** Intent extra 的键和值 */
    public static final String from = "from";
    public static final String mine = "mine";
    public static final String START_TYPE = "start_type";
    /** 定位得到的省市和经纬度 (还没有定位时为空、0) */
    public static String citySheng = "";
    public static double lat, lng;
    /** 世尚 (依存商圈) 开通协议 */
    public static final String OPEN_SHISHANG_PAY = baseUrlH5 + "agreement/shishang.html";
    /** 去支付的页面和支付的用途 (微信支付的结果按它们分派) */
    public static int CURRENT_ACTIVITY;
    public static int PAY_WHERE;
    public static final int PAY_SNATCH = 1;

    private static String server() {
        String server = System.getProperty("v8090.server", "http://localhost:8090/");
        return server.endsWith("/") ? server : server + "/";
    }
}
