package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.Article;

import java.util.List;

import com.b.a.c.a_2;

/**
 * Concrete subclass so List<Article> survives erasure at runtime.
 */
class ArticleListType extends a_2<List<Article>>{

    final ArticleListRequest owner;

    ArticleListType(ArticleListRequest articlelistrequest)
    {
    	owner = articlelistrequest;
    }
}
