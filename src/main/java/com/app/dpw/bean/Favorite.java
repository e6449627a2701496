package com.app.dpw.bean;

/**
 * One favourite goods item of the member's list (index.php?act=member_favorites&op=favorites_list).
 */
public class Favorite {

    public String goods_id;
    public String goods_name;
    public String goods_pic;
    public String goods_price;
}
