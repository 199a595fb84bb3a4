/*
 * One cart line from getCartList: the goods item and how many of it are in the cart.
 */
package com.video.v8090.shoping.mode;

/**
 * 购物车的一项。
 */
public class CartBean {
    private GoodsBean goods;
    private int count;

    public GoodsBean getGoods() {
        return goods;
    }

    public int getCount() {
        return count;
    }
}
