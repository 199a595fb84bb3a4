package com.video.v8090.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 防连点: 同一个对象 (例如 view id) 一秒内再点, check 返回 true, 这次点击应丢掉。
 */
public class AntiShake {
    private static final long INTERVAL = 1000;
    private static final Map<Object, Long> LAST = new HashMap<>();

    public static boolean check(Object id) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST.get(id);
        LAST.put(id, now);
        return last != null && now - last < INTERVAL;
    }
}
