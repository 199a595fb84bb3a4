package com.video.v8090.shoping.mode;

/**
 * 商城接口的返回: status 为 "200" 时 obj 是数据, 否则 msg 是原因。
 */
public class ShopResult<T> {
    private String status;
    private String msg;
    private T obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getObj() {
        return obj;
    }
}
