/*
 * Holds List<NewsMessage> in a concrete TypeToken subclass so NewsMessageListApi can parse replies
 * into NewsMessage lists.
 */
package com.app.dpw.city.request;

import com.app.dpw.bean.NewsMessage;

import java.util.List;

class NewsMessageListTypeToken extends com.google.gson.reflect.TypeToken<List<NewsMessage>> {
    final NewsMessageListApi owner;
    NewsMessageListTypeToken(NewsMessageListApi _owner) {
        this.owner = _owner;
    }
}
