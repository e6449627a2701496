/*
 * Carries the generic List of Article type so that parseJsonList in ArticleListApi can build a
 * typed list.
 */
package com.app.dpw.city.request;

import com.app.dpw.shop.bean.Article;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ArticleListTypeToken extends TypeToken<List<Article>>{}
