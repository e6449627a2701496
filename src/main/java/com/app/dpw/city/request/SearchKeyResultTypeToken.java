/*
 * Fixes List<SearchKeyResultItem> in a TypeToken subclass so SearchApi can parse city search
 * replies.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.SearchKeyResultItem;

import java.util.List;

class SearchKeyResultTypeToken extends com.google.gson.reflect.TypeToken<List<SearchKeyResultItem>> {
    final SearchApi owner;
    SearchKeyResultTypeToken(SearchApi _owner) {
        this.owner = _owner;
    }
}
