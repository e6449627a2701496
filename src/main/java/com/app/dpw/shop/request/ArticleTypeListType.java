/*
 * Gson TypeToken subclass whose getType() returns the parameterized List<ArticleType>, which
 * erasure would otherwise lose; owner keeps the ArticleTypeListRequest that built it.
 */
package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.ArticleType;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ArticleTypeListType extends TypeToken<List<ArticleType>>{

    final ArticleTypeListRequest owner;

    ArticleTypeListType(ArticleTypeListRequest articletypelistrequest)
    {
    	owner = articletypelistrequest;
    }
}
