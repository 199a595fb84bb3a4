/*
 * Gives a single shared instance whose requestToken only opens RegistActivity from the given
 * activity. No token is requested or returned.
 */
package com.video.v8090.util;

import android.app.Activity;
import android.content.Intent;

import com.video.v8090.mine.fragment.RegistActivity;

/**
 * 一键注册 (运营商取号)。取号服务在这里没有, 请求时转到普通注册页。
 */
public class OneRegistUtils {
    /**
     * Created eagerly and holds no state.
     */
    private static final OneRegistUtils INSTANCE = new OneRegistUtils();

    public static OneRegistUtils getInstance() {
        return INSTANCE;
    }

    public void requestToken(Activity activity) {
        activity.startActivity(new Intent(activity, RegistActivity.class));
    }
}
