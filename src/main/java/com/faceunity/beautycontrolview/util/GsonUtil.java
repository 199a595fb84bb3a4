package com.faceunity.beautycontrolview.util;

import java.util.Map;

/**
 * 美颜模块里的 JSON 工具: Map 转 JSON, 与 App 的 com.video.v8090.util.GsonUtil 相同。
 */
public class GsonUtil {

    public static String mapToJson(Map map) {
        return com.video.v8090.util.GsonUtil.mapToJson(map);
    }
}
