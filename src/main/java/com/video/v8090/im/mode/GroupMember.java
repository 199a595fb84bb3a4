/*
 * Holds one group member's name, role, status, id and avatar, and derives the sidebar index letter
 * from the pinyin of the name.
 */
package com.video.v8090.im.mode;

import com.video.v8090.im.util.LanguageConvent;

/**
 * 群成员页的一个成员 (IM 成员 + 资料): role 200 成员, 300 管理员, 400 群主。
 */
public class GroupMember {
    private String name;
    private int role;
    private int status;
    private String userId;
    private String headimg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    /**
     * 侧边栏的索引: 名字拼音的首字母, 不是字母时为 "#"。
     */
    public String getIndex() {
        // A null or empty name skips conversion and ends up as "#".
        String py = name == null || name.isEmpty() ? "" : LanguageConvent.getPinYin(name);
        // Only pinyin that starts with a letter yields a letter. For example, "zhang" gives "Z",
        // while a result that starts with a digit gives "#".
        return py.matches("[A-Za-z].*") ? py.substring(0, 1).toUpperCase() : "#";
    }
}
