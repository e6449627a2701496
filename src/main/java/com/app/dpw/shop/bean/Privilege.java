/*
 * Plain holder for one privilege entry: an int type and string name, icon, icon3x, content and
 * num.
 */
package com.app.dpw.shop.bean;

public class Privilege {
    public int type;
    public String name;
    public String icon;
    public String icon3x;
    public String content;

    public String num;
}
