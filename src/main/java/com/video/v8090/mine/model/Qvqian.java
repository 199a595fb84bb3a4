package com.video.v8090.mine.model;

/**
 * 签到 (singInUserScore) 的返回: day 是本周期的第几天 (从 1 开始)。
 */
public class Qvqian {
    private String status;
    private String msg;
    private int day;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getDay() {
        return day;
    }
}
