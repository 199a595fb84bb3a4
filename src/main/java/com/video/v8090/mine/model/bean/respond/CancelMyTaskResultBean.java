/*
 * Reply bean with only a status string and no message field.
 */
package com.video.v8090.mine.model.bean.respond;

/**
 * 取消报名的返回。
 */
public class CancelMyTaskResultBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
