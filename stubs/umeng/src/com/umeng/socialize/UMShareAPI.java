/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a sign-in service that can't be reached
 * here. WeChat sign-in answers with this device's stand-in WeChat account (openid derived from
 * the device id, a plain nickname, no photo); deleteOauth forgets the authorisation.
 */
package com.umeng.socialize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Context context;
    private boolean authorized;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized;
    }

    /** Signs in and hands back the user's profile: openid, uid, name, iconurl, gender. */
    @SuppressLint("HardwareIds")
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openid = "wx" + Integer.toHexString(String.valueOf(device).hashCode());
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("name", "WeChat " + openid.substring(openid.length() - 4));
        data.put("iconurl", "");
        data.put("gender", "0");
        authorized = true;
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorized = false;
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
        }
    }
}
