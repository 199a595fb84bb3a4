/*
 * Holds one user's profile as read-only values: every field has only a getter, so nothing in this
 * class sets them, and an instance made with new has null strings and list and zero numbers.
 * Flags, levels and money totals are mostly kept as text, so callers compare or parse strings;
 * only nobleLevel, clickNum, restMoney, countScore and maxIncome are numeric. UserInfoResult
 * carries one instance as its user.
 */
package com.video.v8090.mine.model.bean.respond;

/**
 * 用户信息 (登录返回和个人信息共用)。
 */
public class UserInfo {
    private String id;
    private String userImSig;
    private String nickname;
    private String photo;
    private String userNo;
    private String phone;
    private String sex;
    /**
     * Kept as a String, so any check on it compares text, not a boolean.
     */
    private String isActor;
    private String isVip;
    private String vipType;
    private String vipLevel;
    /**
     * Numeric, unlike the other level fields, so an absent value reads as 0 rather than null.
     */
    private int nobleLevel;
    private String upgradeLevel;
    private String peas;
    /**
     * Stored as a double, so sums can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double restMoney;
    /**
     * Text, unlike restMoney, so it must be parsed before any arithmetic.
     */
    private String totalMoney;
    private String moneyLevel;
    private String moneyGrade;
    private String totalExper;
    private String experLevel;
    private String experGrade;
    private String isLive;
    private String activityPersonnelId;
    private double countScore;
    private double maxIncome;
    private int clickNum;
    private String valValue;
    private String energyValue;
    private String fireSeed;
    private String birthday;
    /**
     * Null, not empty, when never filled, so check it before iterating.
     */
    private java.util.List<String> album;
    private String authenticateState; //实名认证状态, "2" 已认证

    public String getId() {
        return id;
    }

    public String getUserImSig() {
        return userImSig;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getIsActor() {
        return isActor;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public String getUpgradeLevel() {
        return upgradeLevel;
    }

    public String getPeas() {
        return peas;
    }

    public double getRestMoney() {
        return restMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getMoneyLevel() {
        return moneyLevel;
    }

    public String getMoneyGrade() {
        return moneyGrade;
    }

    public String getTotalExper() {
        return totalExper;
    }

    public String getExperLevel() {
        return experLevel;
    }

    public String getExperGrade() {
        return experGrade;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getActivityPersonnelId() {
        return activityPersonnelId;
    }

    public double getCountScore() {
        return countScore;
    }

    public double getMaxIncome() {
        return maxIncome;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getValValue() {
        return valValue;
    }

    public String getEnergyValue() {
        return energyValue;
    }

    public String getFireSeed() {
        return fireSeed;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this object.
     */
    public java.util.List<String> getAlbum() {
        return album;
    }

    public String getAuthenticateState() {
        return authenticateState;
    }
}
