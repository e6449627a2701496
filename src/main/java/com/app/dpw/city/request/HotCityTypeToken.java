package com.app.dpw.city.request;

import com.app.dpw.city.bean.Area;

import java.util.List;

/**
 * Used only for the "hotcity" array in CityListRequest.onSuccess.
 */
class HotCityTypeToken extends com.b.a.c.a_2<List<Area>> {
    HotCityTypeToken(CityListRequest request) {
        owner = request;
    }
    final CityListRequest owner;
}
