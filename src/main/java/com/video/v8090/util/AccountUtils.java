/*
 * Static getters and setters over one private SharedPreferences file named "account". The file is
 * always opened through the application context. String reads default to "", booleans to false and
 * the int level to 0. Every write goes through apply(), which updates memory at once and writes to
 * disk in the background. Search history is kept as one newline-joined string, newest first.
 */
package com.video.v8090.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.v8090.APP;

/**
 * 账号信息, 存在 SharedPreferences 里。取不到的字符串一律返回 ""。
 */
public class AccountUtils {
    private static final String PREFS = "account";
    private static final String LANGUAGE = "language";

    /**
     * The application context is used so the preferences are not tied to a caller's Activity.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Most accessors go through this, which needs the object from APP.getApp().
     */
    private static SharedPreferences prefs() {
        return prefs(APP.getApp());
    }

    /**
     * Missing keys read as "", so callers test isEmpty() rather than null.
     */
    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getLanguage() {
        return get(LANGUAGE);
    }

    /**
     * Reads the same language key, but through the given context instead of APP.getApp().
     */
    static String getLanguage(Context context) {
        return prefs(context).getString(LANGUAGE, "");
    }

    public static void putLanguage(String language) {
        put(LANGUAGE, language);
    }

    public static String getToken() {
        return get("token");
    }

    public static void putToken(String token) {
        put("token", token);
    }

    public static String getUerId() {
        return get("userId");
    }

    public static void putUserId(String userId) {
        put("userId", userId);
    }

    public static String getUserNo() {
        return get("userNo");
    }

    public static void putUserNo(String userNo) {
        put("userNo", userNo);
    }

    public static String getUserNickName() {
        return get("nickName");
    }

    public static void putUserNickName(String nickName) {
        put("nickName", nickName);
    }

    /** 头像地址 */
    public static String getUserPhoto1() {
        return get("photo");
    }

    /** 头像是本机文件时解码出来, 否则 null */
    public static android.graphics.Bitmap getUserPhoto() {
        // An empty value gives null without touching the file system. Otherwise decodeFile treats
        // the value as a local path and returns null when it cannot decode it.
        String photo = getUserPhotoString();
        return photo.isEmpty() ? null : android.graphics.BitmapFactory.decodeFile(photo);
    }

    public static String getUserPhotoString() {
        return get("photo");
    }

    public static void putUserPhotoString(String photo) {
        put("photo", photo);
    }

    public static String getPhone() {
        return get("phone");
    }

    public static void putPhone(String phone) {
        put("phone", phone);
    }

    public static void putIsActor(String isActor) {
        put("isActor", isActor);
    }

    public static void putImLogin(String imLogin) {
        put("imLogin", imLogin);
    }

    public static void putUserImSig(String sig) {
        put("imSig", sig);
    }

    public static String getUserImSig() {
        return get("imSig");
    }

    public static String getLiveInfoId() {
        return get("liveInfoId");
    }

    public static void putLiveInfoId(String liveInfoId) {
        put("liveInfoId", liveInfoId);
    }

    /** 搜索历史: 这个词放到最前面 (去掉重复的), 最多留 20 条。 */
    public static void putHistoryStr(String history) {
        java.util.List<String> list = getHistoryList();
        // Removes the first equal entry, so a repeated search moves to the front instead of being
        // stored twice.
        list.remove(history);
        list.add(0, history);
        put("history", android.text.TextUtils.join("\n", list.subList(0, Math.min(20, list.size()))));
    }

    /** 搜索历史, 最近的在前。 */
    public static java.util.List<String> getHistoryList() {
        java.util.List<String> list = new java.util.ArrayList<>();
        // Empty pieces are skipped, so a cleared history, stored as "", reads as an empty list,
        // not [""].
        for (String word : get("history").split("\n")) {
            if (!word.isEmpty()) {
                list.add(word);
            }
        }
        return list;
    }

    public static void clearHistory() {
        put("history", "");
    }

    public static void putIdentification(String idNumber) {
        put("identification", idNumber);
    }

    public static String getSex() {
        return get("sex");
    }

    public static void setSex(String sex) {
        put("sex", sex);
    }

    public static String getVipType() {
        return get("vipType");
    }

    public static void setVipType(String vipType) {
        put("vipType", vipType);
    }

    public static boolean getIsVip() {
        return prefs().getBoolean("isVip", false);
    }

    public static void setIsVip(boolean isVip) {
        prefs().edit().putBoolean("isVip", isVip).apply();
    }

    /**
     * Defaults to false until putDisplayApplyStoreOnece() stores a value.
     */
    public static boolean getDisplayApplyStoreOnece() {
        return prefs().getBoolean("applyStoreOnce", false);
    }

    public static void putDisplayApplyStoreOnece(boolean display) {
        prefs().edit().putBoolean("applyStoreOnce", display).apply();
    }

    /**
     * Stored under "nobleLevel" as an int, unlike the string-valued levels below.
     */
    public static int getNobleLive() {
        return prefs().getInt("nobleLevel", 0);
    }

    public static void putNobleLive(int nobleLevel) {
        prefs().edit().putInt("nobleLevel", nobleLevel).apply();
    }

    public static void putVipLive(String vipLevel) {
        put("vipLevel", vipLevel);
    }

    public static String getUpgradeLevel() {
        return get("upgradeLevel");
    }

    public static void putUpgradeLevel(String upgradeLevel) {
        put("upgradeLevel", upgradeLevel);
    }

    public static void setPeas(String peas) {
        put("peas", peas);
    }

    public static void putUserTotalMoney(String totalMoney) {
        put("totalMoney", totalMoney);
    }

    public static void putUserMoneyLevel(String moneyLevel) {
        put("moneyLevel", moneyLevel);
    }

    public static String getUserMoneyGrade() {
        return get("moneyGrade");
    }

    public static void putUserMoneyGrade(String moneyGrade) {
        put("moneyGrade", moneyGrade);
    }

    public static void putUserTotalExp(String totalExp) {
        put("totalExp", totalExp);
    }

    public static String getUserExpLevel() {
        return get("expLevel");
    }

    public static void putUserExpLevel(String expLevel) {
        put("expLevel", expLevel);
    }

    public static void putUserExpGrade(String expGrade) {
        put("expGrade", expGrade);
    }

    public static void putIsSuperAdmin(String isSuperAdmin) {
        put("isSuperAdmin", isSuperAdmin);
    }

    /** "2" 表示已实名认证 */
    public static String getRealNameAuthentication() {
        return get("realName");
    }

    public static void putRealNameAuthentication(String state) {
        put("realName", state);
    }

    /** 定位得到的城市、区号和经纬度 */
    public static String getcity() {
        return get("city");
    }

    public static String getAdCode() {
        return get("adCode");
    }

    public static String getCityLat() {
        return get("lat");
    }

    public static String getCityLng() {
        return get("lng");
    }

    /** 推送的 clientId */
    public static String getClientId() {
        return get("clientId");
    }
}
