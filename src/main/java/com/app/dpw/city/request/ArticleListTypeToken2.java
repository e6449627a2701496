package com.app.dpw.city.request;

import com.app.dpw.shop.bean.Article;

import java.util.List;

/**
 * Fixes the type argument of com.b.a.c.a_2 to List<Article>; adds no members.
 */
class ArticleListTypeToken2 extends com.b.a.c.a_2<List<Article>> {
}
