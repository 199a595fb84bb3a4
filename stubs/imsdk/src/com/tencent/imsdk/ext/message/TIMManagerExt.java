/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: the logged-in
 * user's conversations kept on this device.
 */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import java.util.List;

public class TIMManagerExt {
    private static final TIMManagerExt INSTANCE = new TIMManagerExt();

    public static TIMManagerExt getInstance() {
        return INSTANCE;
    }

    /** The conversations (one-to-one and group), the one with the latest message first. */
    public List<TIMConversation> getConversationList() {
        return TIMManager.getInstance().conversations();
    }
}
