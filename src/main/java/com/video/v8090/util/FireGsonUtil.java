/*
 * Turns a map into JSON with a Gson that writes null entries as explicit nulls; GsonUtil's default
 * instance leaves them out.
 */
package com.video.v8090.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * 火种接口用的 Gson: null 值也写出来。
 */
public class FireGsonUtil {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public static String mapToJson(Map map) {
        return GSON.toJson(map);
    }
}
