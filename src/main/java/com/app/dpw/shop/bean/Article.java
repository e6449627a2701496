package com.app.dpw.shop.bean;

/**
 * One article of a news outlet as News/MyNewsArticle/articleList sends it; view and comment are counts.
 */
public class Article {

    public String article_id;
    public String article_title;
    public String article_content;
    public String update_time;
    public String view;
    public String comment;
}
