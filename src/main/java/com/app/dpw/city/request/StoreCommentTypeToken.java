package com.app.dpw.city.request;

import com.app.dpw.shop.bean.Comment;

import java.util.List;

/**
 * Created per response in StoreCommentListRequest.onSuccess; owner holds that request.
 */
class StoreCommentTypeToken extends com.b.a.c.a_2<List<Comment>> {
    StoreCommentTypeToken(StoreCommentListRequest request) {
        owner = request;
    }
    final StoreCommentListRequest owner;
}
