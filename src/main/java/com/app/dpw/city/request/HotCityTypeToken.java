package com.app.dpw.city.request;

import com.app.dpw.city.bean.Area;

import java.util.List;

/**
 * Used only for the "hotcity" array in CityListRequest.onSuccess.
 */
class HotCityTypeToken extends com.google.gson.reflect.TypeToken<List<Area>> {
    HotCityTypeToken(CityListRequest request) {
        owner = request;
    }
    final CityListRequest owner;
}
