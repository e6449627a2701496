package com.app.dpw.shop.bean;

/**
 * One tab of the seller's order screen: its title and icon.
 */
public class MyShopOrderType {

    public String name;
    public int resId;
}
