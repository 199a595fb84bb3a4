package com.video.v8090.mine.model.bean;

import java.io.Serializable;

/**
 * 数据字典的一项: 显示的名称 label 和取值 value。
 */
public class SysDictBean implements Serializable {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
