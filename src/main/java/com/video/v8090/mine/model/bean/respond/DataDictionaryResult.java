package com.video.v8090.mine.model.bean.respond;

/**
 * 数据字典 (演员类型) 的返回。
 */
public class DataDictionaryResult {
    private String state;

    public String getState() {
        return state;
    }
}
