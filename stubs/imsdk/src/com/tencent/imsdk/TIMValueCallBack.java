/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: the result
 * callback of an IM call that returns a value.
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
