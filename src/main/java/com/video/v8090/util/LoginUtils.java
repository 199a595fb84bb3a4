/*
 * Opens the login screen from any Context.
 */
package com.video.v8090.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.video.v8090.mine.activity.LoginMineAccountActivity;

/**
 * 打开登录页 (密码登录 / 验证码登录)。
 */
public class LoginUtils {

    public static void showLogin(Context context) {
        Intent intent = new Intent(context, LoginMineAccountActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
