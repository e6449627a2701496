package com.app.dpw.bean;

/**
 * A group of monitored members.
 */
public class Monitor {
    public String monitor_group_id;
    public String monitor_group_name;
}
