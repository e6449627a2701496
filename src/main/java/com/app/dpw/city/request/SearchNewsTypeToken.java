package com.app.dpw.city.request;

import com.app.dpw.shop.bean.Article;

import java.util.List;

/**
 * Fixes the type argument of Gson's TypeToken to List<Article>; adds no members.
 */
class SearchNewsTypeToken extends com.google.gson.reflect.TypeToken<List<Article>> {
}
