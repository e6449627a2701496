package com.app.dpw.city.request;

import com.app.dpw.shop.bean.Goods;

import java.util.List;

/**
 * Carries List<Goods> for SearchGoodsApi's parseJsonList call, one per response.
 */
class GoodsListTypeToken extends com.b.a.c.a_2<List<Goods>> {
    final SearchGoodsApi owner;
    GoodsListTypeToken(SearchGoodsApi _owner) {
        this.owner = _owner;
    }
}
