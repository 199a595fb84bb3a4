/*
 * Stand-in for Tencent's TUIKit (com.tencent.qcloud.uikit), which no registry serves: a request to
 * one of the kit's parts (model), e.g. "model_session" / "delete" with a conversation id.
 */
package com.tencent.qcloud.uikit.operation.message;

public class UIKitRequest {
    private String model;
    private String action;
    private Object request;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getRequest() {
        return request;
    }

    public void setRequest(Object request) {
        this.request = request;
    }
}
