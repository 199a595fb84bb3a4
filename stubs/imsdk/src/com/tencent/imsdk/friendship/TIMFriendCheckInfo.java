/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: the users whose
 * friendship to check.
 */
package com.tencent.imsdk.friendship;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendCheckInfo {
    private List<String> users = new ArrayList<>();

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }
}
