/*
 * Stand-in for the Quads ad SDK (com.quads.show), an ad service that can't be reached here.
 * showAd shows nothing and reports at once that no ad was shown (onAdFailed).
 */
package com.quads.show;

import android.app.Activity;

import com.quads.show.callback.QDDADCallback;

public class QuadsSDKManager {
    private static final QuadsSDKManager INSTANCE = new QuadsSDKManager();

    public static QuadsSDKManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, String deviceId, QDDADCallback callback) {
        if (callback != null) {
            callback.onAdFailed("", "", "no ad service", "-1");
        }
    }
}
