/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: a
 * conversation with a user (C2C) or a group; sending goes through the IM stand-in.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

import stub.im.ImCloud;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The user id (C2C) or group id (Group) of the other side. */
    public String getPeer() {
        return peer;
    }

    /** The group's name ("" for a one-to-one conversation or a group that is gone). */
    public String getGroupName() {
        ImCloud.Group group = type == TIMConversationType.Group ? ImCloud.get().group(peer) : null;
        return group == null ? "" : group.name;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, callBack);
    }

    /** For TIMConversationExt: forgets the messages kept on this device. */
    public void clearLocal(TIMCallBack callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            TIMManager.post(callBack, 6014, "not logged in");
            return;
        }
        TIMManager.getInstance().localMessages(this).clear();
        TIMManager.post(callBack, 0, null);
    }

    /** For TIMConversationExt: the latest message kept here, null when none. */
    public TIMMessage lastLocal() {
        List<TIMMessage> kept = TIMManager.getInstance().localMessages(this);
        return kept.isEmpty() ? null : kept.get(kept.size() - 1);
    }

    /** For TIMConversationExt: the latest messages kept here (before lastMsg), newest first. */
    public void local(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> kept = TIMManager.getInstance().localMessages(this);
        int end = lastMsg == null || !kept.contains(lastMsg) ? kept.size() : kept.indexOf(lastMsg);
        List<TIMMessage> list = new ArrayList<>();
        for (int i = end - 1; i >= 0 && list.size() < count; i--) {
            list.add(kept.get(i));
        }
        TIMManager.postValue(callBack, 0, null, list);
    }
}
