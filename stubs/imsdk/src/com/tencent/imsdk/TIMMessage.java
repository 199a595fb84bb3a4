/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: a message:
 * its parts, sender, conversation and time.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    final List<TIMElem> elems = new ArrayList<>();
    String sender = "";
    TIMConversation conversation;
    long timestamp;

    /** Adds a part; 0 on success. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    /** The sender's user id ("" before it is sent). */
    public String getSender() {
        return sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** The time it was sent, in seconds. */
    public long timestamp() {
        return timestamp;
    }

    /** Marks the message sent now by sender in conversation. */
    void sent(String sender, TIMConversation conversation) {
        this.sender = sender;
        this.conversation = conversation;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    /** The same message as the receiver sees it: its parts, in the receiver's conversation. */
    TIMMessage copyFor(TIMConversation receiverConversation) {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.sender = sender;
        copy.conversation = receiverConversation;
        copy.timestamp = timestamp;
        return copy;
    }
}
