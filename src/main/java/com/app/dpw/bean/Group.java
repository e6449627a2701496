package com.app.dpw.bean;

/**
 * A chat group the member belongs to.
 */
public class Group {
    public String group_id;
    public String group_name;
    public String group_logo;
}
