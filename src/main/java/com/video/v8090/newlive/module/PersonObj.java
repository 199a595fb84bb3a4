package com.video.v8090.newlive.module;

/**
 * 直播间消息列表里的一条 (进场、聊天、礼物、系统提示...)。
 */
public class PersonObj {
    public String type;         //消息类型
    public String nickName;
    public String content;
    public String upgradeLevel; //等级
    public String msgType;      //"0" 系统类提示, "1" 普通聊天
    public String userId;
    public String img;
    public String isVip;
    public int nobleLevel;
    public int senderSex;
    public int audienceLevel;
    public int giftSenderGrade;
    public boolean isAttention;
    public boolean isAnchor;
    public boolean isRoomAdmin;
    public boolean notSpeak;
}
