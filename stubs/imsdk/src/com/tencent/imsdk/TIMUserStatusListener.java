/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: hears that this
 * device's login ended (the account logged in on another device, or its signature expired).
 */
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
