package com.app.dpw.oa.bean;

import java.util.List;

/**
 * One work log (daily, weekly or monthly report by type 1, 2 or 3) with its pictures and replies.
 */
public class OALogPeopleDetailsBean {

    public int id;
    public int type;
    public String title;
    public String description;
    public long time;
    public List<String> pics;
    public List<OAComment> comment;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getTime() {
        return time;
    }

    public List<String> getPics() {
        return pics;
    }

    public List<OAComment> getComment() {
        return comment;
    }
}
