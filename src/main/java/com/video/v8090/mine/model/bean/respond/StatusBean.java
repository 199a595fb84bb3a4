/*
 * Shared reply for writes across the account, profile and follow calls in MineServiceApi.
 */
package com.video.v8090.mine.model.bean.respond;

/**
 * 通用返回: status、msg, 行为验证通过时 code 带回验证码。
 * 只有状态的返回: {"status":"200","msg":..}
 */
public class StatusBean {
    private String status;
    private String msg;
    private String code;
    private String type;

    public String getStatus() {
        return status;
    }

    /**
     * The setters let a caller build a status locally.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Prints only status and msg; code and type are left out.
        return "StatusBean{status=" + status + ", msg=" + msg + "}";
    }

    /** 管理操作的返回带回操作类型 */
    public String getType() {
        return type;
    }
}
