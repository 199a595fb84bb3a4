/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: a request to
 * become friends with a user.
 */
package com.tencent.imsdk.friendship;

public class TIMFriendRequest {
    private final String identifier;
    private String addWording = "";
    private String remark = "";
    private int addType = 2;

    public TIMFriendRequest(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getAddWording() {
        return addWording;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** 1: one way, 2: both ways. */
    public void setAddType(int addType) {
        this.addType = addType;
    }
}
