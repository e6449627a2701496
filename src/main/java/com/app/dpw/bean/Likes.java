package com.app.dpw.bean;

import java.io.Serializable;

/**
 * A member who liked a moment.
 */
public class Likes implements Serializable {
    public String member_id;
    public String name;
}
