package com.app.dpw.city.request;

import com.app.dpw.city.bean.GoodsClass;

import java.util.List;

/**
 * Created per response in CompanyGoodsListRequest.onSuccess; owner holds that request.
 */
class CompanyGoodsClassTypeToken extends com.b.a.c.a_2<List<GoodsClass>> {
    CompanyGoodsClassTypeToken(CompanyGoodsListRequest request) {
        owner = request;
    }
    final CompanyGoodsListRequest owner;
}
