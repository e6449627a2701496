/*
 * Gson type token for List<GoodsClass> used by CompanyGoodsListRequest; owner keeps the request
 * that made it.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.GoodsClass;

import java.util.List;

class CompanyGoodsClassTypeToken extends com.google.gson.reflect.TypeToken<List<GoodsClass>> {
    CompanyGoodsClassTypeToken(CompanyGoodsListRequest request) {
        owner = request;
    }
    final CompanyGoodsListRequest owner;
}
