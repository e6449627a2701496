/*
 * Holds one product's detail as plain public fields with no behavior. Prices, counts and times are
 * kept as strings, favorites is the only int, and banner is a list of Banner items that stays null
 * until something assigns it.
 */
package com.app.dpw.shop.bean;

import com.app.dpw.bean.Banner;

import java.util.ArrayList;

public class GoodsDetail {
    public String discount;//专享折扣
    public String store_name;
    public String add_time;
    public String storage;
    public String min_price;
    public String goods_content;
    public String comment_num;
    public String goods_id;
    public String goods_price;
    public String marketprice;
    public String logo;
    public String salenum;
    public String comment_count;
    public String share_url;
    public String gc_id;
    public String store_id;
    public int favorites;// 1 followed, 2 not followed
    public String share_title;
    public String goods_name;
    public String card;//专享金额
    public String goods_pay_price;

    public ArrayList<Banner> banner;
}
