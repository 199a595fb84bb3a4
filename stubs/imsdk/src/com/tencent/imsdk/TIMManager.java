/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves. Keeps the
 * logged-in IM user in memory; callbacks arrive on the main thread, as the SDK delivers them.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The IM user logged in now, "" when none. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Logs in with the user id and its signature; both must be given. */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(callBack, 6013, "identifier or userSig is empty");
            return;
        }
        loginUser = identifier;
        post(callBack, 0, null);
    }

    public void logout(TIMCallBack callBack) {
        if (loginUser.isEmpty()) {
            post(callBack, 6014, "not logged in");
            return;
        }
        loginUser = "";
        post(callBack, 0, null);
    }

    /** Delivers success (code 0) or the error on the main thread. */
    static void post(final TIMCallBack callBack, final int code, final String desc) {
        if (callBack == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(code, desc);
                }
            }
        });
    }
}
