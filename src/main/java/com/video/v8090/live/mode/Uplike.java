/*
 * Response of a like action, holding only a String status that is read through its getter.
 */
package com.video.v8090.live.mode;

/**
 * 点赞 (addLikeNum) 的返回。
 */
public class Uplike {
    private String status;

    public String getStatus() {
        return status;
    }
}
