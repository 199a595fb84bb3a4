/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: the outcome of a
 * friend call for one user (0 done; 30001 already friends; 30539 waiting for the user).
 */
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
    private final String identifier;
    private final int resultCode;

    public TIMFriendResult(String identifier, int resultCode) {
        this.identifier = identifier;
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
