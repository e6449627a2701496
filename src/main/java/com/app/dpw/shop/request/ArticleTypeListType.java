package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.ArticleType;

import java.util.List;

import com.b.a.c.a_2;

/**
 * Concrete subclass so List<ArticleType> survives erasure at runtime.
 */
class ArticleTypeListType extends a_2<List<ArticleType>>{

    final ArticleTypeListRequest owner;

    ArticleTypeListType(ArticleTypeListRequest articletypelistrequest)
    {
    	owner = articletypelistrequest;
    }
}
