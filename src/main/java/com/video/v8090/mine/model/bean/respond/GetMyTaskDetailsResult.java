/*
 * Reply bean that exposes only a status string.
 */
package com.video.v8090.mine.model.bean.respond;

/**
 * 我的任务详情的返回。
 */
public class GetMyTaskDetailsResult {
    private String status;

    public String getStatus() {
        return status;
    }
}
