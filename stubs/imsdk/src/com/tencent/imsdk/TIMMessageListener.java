/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: hears the
 * messages that arrive for the logged-in user, on the main thread.
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true to keep the messages from the listeners added after this one. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
