package com.app.dpw.bean;

import java.io.Serializable;

/**
 * A recommended entry of the home page.
 */
public class Recommend implements Serializable {
    public String id;
    public String name;
    public String img;
}
