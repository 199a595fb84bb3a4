/*
 * Delivery address returned by the address list and add-address calls. It is Serializable, so it
 * can travel in an Intent or Bundle, and it has only getters, so its values come solely from
 * deserialization.
 */
package com.video.v8090.shoping.mode;

import java.io.Serializable;

/**
 * 收货地址。
 */
public class AddressBean implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String area;
    private String detail;
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
