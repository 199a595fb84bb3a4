/*
 * Holds one friend's id, avatar, name and index, and orders friends so that single-letter indexes
 * come before every other index.
 */
package com.video.v8090.im.mode;

/**
 * 好友列表的一项, 按索引字母排序 ("#" 在最后)。
 */
public class FriendList implements Comparable<FriendList> {
    private String userId;
    private String avator;
    private String name;
    private String index;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    @Override
    public int compareTo(FriendList o) {
        // matches needs the whole index to be one letter, so "#" or "AB" count as non-letters. For
        // example, "b" against "#" returns -1, putting "b" first. "a" against "B" compares
        // case-insensitively and gives a negative value.
        boolean letter = index.matches("[A-Za-z]");
        boolean otherLetter = o.index.matches("[A-Za-z]");
        if (letter != otherLetter) {
            return letter ? -1 : 1;
        }
        return index.compareToIgnoreCase(o.index);
    }
}
