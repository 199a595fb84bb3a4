/*
 * Holds one order as the seller sees it, with private fields and getters only. Amounts and times
 * are strings, and item counts are ints so getCount can add them up. The buyer's address reuses
 * AddressBean from the shopping package.
 */
package com.video.v8090.shops.bean;

import com.video.v8090.shoping.mode.AddressBean;

import java.util.List;

/**
 * 卖家看到的一个订单。state: 1 待发货, 2 待签收, 3 待核销, 4 已完成; mode: 1 快递, 2 到店;
 * afterSale 是买家还没结束的售后申请 (没有时为 null)。
 */
public class ShopOrder {
    private String unitNo;
    private String state;
    private String mode;
    private String code;
    private List<Item> items;
    private AddressBean address;
    private String remark;
    private String freight;
    private String totalAmount;
    private String createTime;
    private String payTime;
    private String sendTime;
    private String checkTime;
    private String company;
    private String trackingNo;
    /**
     * Read this field to decide whether to show an after-sale section.
     */
    private AfterSale afterSale;

    public String getUnitNo() {
        return unitNo;
    }

    public String getState() {
        return state;
    }

    public String getMode() {
        return mode;
    }

    public String getCode() {
        return code;
    }

    public List<Item> getItems() {
        return items;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getFreight() {
        return freight;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getCompany() {
        return company;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public AfterSale getAfterSale() {
        return afterSale;
    }

    /** 商品件数合计 */
    public int getCount() {
        // Adds up count over every item; an empty list gives 0, and items with counts 2 and 3 give
        // 5.
        int n = 0;
        for (Item item : items) {
            n += item.count;
        }
        return n;
    }

    public static class Item {
        private String goodsId;
        private String name;
        private String price;
        /**
         * An int, unlike price, so getCount can add it up directly.
         */
        private int count;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }
    }

    /** 售后申请: 原因、说明、退款金额 */
    public static class AfterSale {
        /**
         * All three values are strings, so the refund amount is text, like the order's
         * totalAmount.
         */
        private String reason;
        private String description;
        private String refundAmount;

        public String getReason() {
            return reason;
        }

        public String getDescription() {
            return description;
        }

        public String getRefundAmount() {
            return refundAmount;
        }
    }
}
