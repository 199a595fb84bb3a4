/*
 * Dictionary entry holding value and label strings; it is Serializable so it can travel between
 * screens, and DataDictionaryResult lists it.
 */
package com.video.v8090.mine.model.bean;

import java.io.Serializable;

/**
 * 数据字典的一项: 值和名称。
 */
public class SysDictBean implements Serializable {
    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
