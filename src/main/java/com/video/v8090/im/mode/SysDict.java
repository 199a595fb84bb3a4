/*
 * Holds a dictionary response: a status string, a message and a list of value/label pairs. The
 * outer fields have only getters, while each entry can also be built or changed through its
 * setters.
 */
package com.video.v8090.im.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 字典项列表 (getDictList 的返回): 群类型、标签、规模、加群方式。
 */
public class SysDict {
    private String status;
    private String msg;
    private List<SysDictBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<SysDictBean> getList() {
        return list;
    }

    /**
     * Entries are Serializable, so a chosen value/label pair can be put into a Bundle or Intent
     * extra as is.
     */
    public static class SysDictBean implements Serializable {
        private String value;
        private String label;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
