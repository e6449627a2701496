/*
 * Gson TypeToken subclass that fixes List<NewsMessage> as the parse target for NewsMessageApi
 * replies.
 */
package com.app.dpw.city.request;

import com.app.dpw.bean.NewsMessage;

import java.util.List;

class NewsMessageTypeToken extends com.google.gson.reflect.TypeToken<List<NewsMessage>> {
    final NewsMessageApi owner;
    NewsMessageTypeToken(NewsMessageApi _owner) {
        this.owner = _owner;
    }
}
