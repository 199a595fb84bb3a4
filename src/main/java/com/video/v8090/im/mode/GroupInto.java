/*
 * Wraps the clan-group check reply: a status string and an untyped list of entries.
 */
package com.video.v8090.im.mode;

import java.util.List;

/**
 * 用户已加入的家族群 (findIsClanGRoup 的返回): status 200 有, 204 没有。
 */
public class GroupInto {
    private String status;
    private List<Object> list;

    public String getStatus() {
        return status;
    }

    public List<Object> getList() {
        return list;
    }
}
