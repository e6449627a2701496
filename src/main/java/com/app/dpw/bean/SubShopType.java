package com.app.dpw.bean;

import java.io.Serializable;

/**
 * A sub-class of a shop type.
 */
public class SubShopType implements Serializable {
    public String id;
    public String name;
}
