/*
 * Wraps one shared default Gson for map or object to JSON, and for JSON to a given class. Because
 * this Gson is a default instance, null fields are left out of the output.
 */
package com.video.v8090.util;

import com.google.gson.Gson;

import java.util.Map;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String mapToJson(Map map) {
        return GSON.toJson(map);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T praseJsonToModel(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
