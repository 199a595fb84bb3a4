package com.faceunity.beautycontrolview.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 美颜模块里的 JSON 工具: Map 转 JSON。
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String mapToJson(Map map) {
        return GSON.toJson(map);
    }
}
