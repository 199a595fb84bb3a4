/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a sign-in and share service that can't
 * be reached here: the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
