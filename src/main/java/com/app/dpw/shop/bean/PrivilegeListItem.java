/*
 * Simple row value built in one call from an int imgSrc and two strings, item and explain. The
 * fields stay public and writable.
 */
package com.app.dpw.shop.bean;

public class PrivilegeListItem {
    public int imgSrc ;
    public String item;
    public String explain ;

    public PrivilegeListItem(int imgSrc, String item, String explain) {
        this.imgSrc = imgSrc;
        this.item = item;
        this.explain = explain;
    }
}
