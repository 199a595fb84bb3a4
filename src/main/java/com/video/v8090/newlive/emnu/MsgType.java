/*
 * Maps message kinds to their string values; only normal chat, "5", is defined.
 */
package com.video.v8090.newlive.emnu;

/**
 * 直播间消息的类型值。普通聊天是 "5": "1" 只用来刷新人数, 其他数字是系统类消息。
 */
public enum MsgType {
    ENUM_SEND_NORMAL_MSG("5");

    private final String value;

    MsgType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
