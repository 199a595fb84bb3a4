/*
 * Holds one notice string, exposed only through a getter.
 */
package com.video.v8090.newlive.module;

/**
 * 直播间的巡逻提示。
 */
public class NoticeLiveObj {
    private String content;

    public String getContent() {
        return content;
    }
}
