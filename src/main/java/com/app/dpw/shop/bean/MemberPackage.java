/*
 * Plain holder for one membership package option, with an isSelected flag kept next to the data.
 */
package com.app.dpw.shop.bean;

public class MemberPackage {
    public String id ;
    public int type ;
    public String name ;
    public float price ;
    public boolean isSelected ;
}
