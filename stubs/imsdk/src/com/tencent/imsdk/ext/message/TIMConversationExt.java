/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: the messages of
 * a conversation kept on this device for the logged-in user.
 */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Forgets the conversation's messages on this device. */
    public void deleteLocalMessage(TIMCallBack callBack) {
        conversation.clearLocal(callBack);
    }

    /** The latest message kept here, null when there is none. */
    public TIMMessage getLastMsg() {
        return conversation.lastLocal();
    }

    /** Up to count of the latest messages kept here, before lastMsg when given; newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        conversation.local(count, lastMsg, callBack);
    }
}
