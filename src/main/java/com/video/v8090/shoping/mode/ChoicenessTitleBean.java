/*
 * Reply of selectBySysDict with its own state and msg fields instead of ShopResult; sysDict lists
 * the entries of the requested dictionary type.
 */
package com.video.v8090.shoping.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 字典 (selectBySysDict) 的返回: state 为 "200" 时 sysDict 是该类型的各项。
 */
public class ChoicenessTitleBean {
    private String state;
    private String msg;
    private List<SysDict> sysDict;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<SysDict> getSysDict() {
        return sysDict;
    }

    /**
     * One entry: a sort key, the label shown to users and its value; ShopFormActivity shows the
     * labels in the order received.
     */
    public static class SysDict implements Serializable {
        private int sort;
        private String label;
        private String value;

        public int getSort() {
            return sort;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
