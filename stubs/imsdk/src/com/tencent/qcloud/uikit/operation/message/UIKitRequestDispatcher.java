/*
 * Stand-in for Tencent's TUIKit (com.tencent.qcloud.uikit), which no registry serves: hands a
 * request to the kit's part. The session part deletes a group's session: the conversation and its
 * messages kept on this device go.
 */
package com.tencent.qcloud.uikit.operation.message;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

public class UIKitRequestDispatcher {
    private static final UIKitRequestDispatcher INSTANCE = new UIKitRequestDispatcher();

    public static UIKitRequestDispatcher getInstance() {
        return INSTANCE;
    }

    public Object dispatchRequest(UIKitRequest request) {
        if ("model_session".equals(request.getModel()) && "delete".equals(request.getAction())) {
            return TIMManager.getInstance().deleteConversation(TIMConversationType.Group,
                    String.valueOf(request.getRequest()));
        }
        return null;
    }
}
