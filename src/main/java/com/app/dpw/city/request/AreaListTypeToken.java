/*
 * Gson type token for List<CitySelectBean>; subclassing keeps the generic argument so getType
 * returns the full list type.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.CitySelectBean;

import java.util.List;

class AreaListTypeToken extends com.google.gson.reflect.TypeToken<List<CitySelectBean>> {
    AreaListTypeToken(AreaListRequest request) {
        owner = request;
    }
    final AreaListRequest owner;
}
