package com.app.dpw.city.request;

import com.app.dpw.city.bean.GoodsClass;

import java.util.List;

/**
 * Created per response in StoreGoodsListRequest.onSuccess; owner holds that request.
 */
class StoreGoodsClassTypeToken extends com.b.a.c.a_2<List<GoodsClass>> {
    StoreGoodsClassTypeToken(StoreGoodsListRequest request) {
        owner = request;
    }
    final StoreGoodsListRequest owner;
}
