/*
 * Mutable value holder for one gift event, with a plain getter and setter for each field and no
 * validation or derived values. The two int counts start at 0 and every String starts as null
 * until a setter or a reflective filler assigns it, so readers must cope with null icons, names
 * and animation URLs. Nothing links the fields to one another: setting a count does not touch the
 * gift or user data.
 */
package com.video.v8090.live.mode;

/**
 * 直播间里收到或送出的一个礼物 (礼物横幅和动画队列)。
 */
public class PushGift {
    private int defaultCount;
    private String giftIcon;
    private String giftID;
    private String giftName;
    private int sendCount;
    private String userIcon;
    private String userID;
    private String userName;
    private String cartoonUrlSvga;

    public int getDefaultCount() {
        return defaultCount;
    }

    public void setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftID() {
        return giftID;
    }

    public void setGiftID(String giftID) {
        this.giftID = giftID;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCartoonUrlSvga() {
        return cartoonUrlSvga;
    }

    public void setCartoonUrlSvga(String cartoonUrlSvga) {
        this.cartoonUrlSvga = cartoonUrlSvga;
    }
}
