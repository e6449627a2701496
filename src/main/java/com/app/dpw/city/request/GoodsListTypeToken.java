/*
 * Fixes List<Goods> in a Gson TypeToken subclass so SearchGoodsApi can parse search replies into
 * goods.
 */
package com.app.dpw.city.request;

import com.app.dpw.shop.bean.Goods;

import java.util.List;

class GoodsListTypeToken extends com.google.gson.reflect.TypeToken<List<Goods>> {
    final SearchGoodsApi owner;
    GoodsListTypeToken(SearchGoodsApi _owner) {
        this.owner = _owner;
    }
}
