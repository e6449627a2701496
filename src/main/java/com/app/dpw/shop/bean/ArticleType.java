package com.app.dpw.shop.bean;

/**
 * An article category of a news outlet (News/MyNewsArticle/classList).
 */
public class ArticleType {

    public String ac_id;
    public String ac_name;
}
