/*
 * Gson type token for List<GoodsClass> used by StoreGoodsListRequest; owner keeps the request that
 * made it.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.GoodsClass;

import java.util.List;

class StoreGoodsClassTypeToken extends com.google.gson.reflect.TypeToken<List<GoodsClass>> {
    StoreGoodsClassTypeToken(StoreGoodsListRequest request) {
        owner = request;
    }
    final StoreGoodsListRequest owner;
}
