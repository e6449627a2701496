/*
 * Gson TypeToken subclass that keeps List<Article> available at runtime, since generic type
 * arguments are erased; owner records the ArticleListRequest that built it.
 */
package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.Article;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ArticleListType extends TypeToken<List<Article>>{

    final ArticleListRequest owner;

    ArticleListType(ArticleListRequest articlelistrequest)
    {
    	owner = articlelistrequest;
    }
}
