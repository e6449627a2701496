/*
 * Gson type token for List<Comment>; owner keeps the StoreCommentListRequest that created it.
 */
package com.app.dpw.city.request;

import com.app.dpw.shop.bean.Comment;

import java.util.List;

class StoreCommentTypeToken extends com.google.gson.reflect.TypeToken<List<Comment>> {
    StoreCommentTypeToken(StoreCommentListRequest request) {
        owner = request;
    }
    final StoreCommentListRequest owner;
}
