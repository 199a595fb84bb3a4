/*
 * Stand-in for Tencent's TUIKit (com.tencent.qcloud.uikit), which no registry serves: the result
 * callback of a TUIKit call.
 */
package com.tencent.qcloud.uikit.common;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
