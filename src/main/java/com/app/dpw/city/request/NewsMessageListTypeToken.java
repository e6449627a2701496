package com.app.dpw.city.request;

import com.app.dpw.bean.NewsMessage;

import java.util.List;

/**
 * Carries List<NewsMessage> for NewsMessageListApi's parseJsonList call, one per response.
 */
class NewsMessageListTypeToken extends com.b.a.c.a_2<List<NewsMessage>> {
    final NewsMessageListApi owner;
    NewsMessageListTypeToken(NewsMessageListApi _owner) {
        this.owner = _owner;
    }
}
