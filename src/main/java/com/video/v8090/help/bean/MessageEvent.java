/*
 * Immutable event; the one-argument constructor leaves the text null. ChatActivity compares the
 * text with its conversation peer id to route events.
 */
package com.video.v8090.help.bean;

/**
 * EventBus 消息: 类型码, 可带一段文字 (例如 1217 = 新的群公告)。
 */
public class MessageEvent {
    private final int type;
    private final String context;

    public MessageEvent(int type) {
        this(type, null);
    }

    public MessageEvent(int type, String context) {
        this.type = type;
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public String getContext() {
        return context;
    }
}
