/*
 * Gson type token for List<Area>, used on the allcity array; owner keeps the creating
 * CityListRequest.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.Area;

import java.util.List;

class AllCityTypeToken extends com.google.gson.reflect.TypeToken<List<Area>> {
    AllCityTypeToken(CityListRequest request) {
        owner = request;
    }
    final CityListRequest owner;
}
