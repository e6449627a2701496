package com.app.dpw.city.request;

import com.app.dpw.city.bean.NewsCommentBean;

import java.util.List;

/**
 * Fixes the type argument to List<NewsCommentBean> for parseJsonList via getType().
 */
class NewsCommentTypeToken extends com.google.gson.reflect.TypeToken<List<NewsCommentBean>> {

}
