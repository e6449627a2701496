package com.app.dpw.shop.bean;

/**
 * A reader's comment on an article; appraise "1" marks a good review.
 */
public class Comment {

    public String nickname;
    public String avatar;
    public String add_time;
    public String comment;
    public String appraise;
}
