package com.app.dpw.bean;

/**
 * A chat group's details.
 */
public class GroupInfo {
    private String group_id;
    private String group_name;
    private String image_path;

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getImage_path() {
        return image_path;
    }
}
