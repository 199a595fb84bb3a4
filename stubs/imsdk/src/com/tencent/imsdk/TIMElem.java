/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: one part of
 * a message.
 */
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
