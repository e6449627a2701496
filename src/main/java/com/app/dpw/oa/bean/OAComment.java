package com.app.dpw.oa.bean;

/**
 * A reply under a work log: who wrote it and what.
 */
public class OAComment {

    private String id;
    private String member_id;
    private String member_name;
    private String content;

    public String getId() {
        return id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getContent() {
        return content;
    }
}
