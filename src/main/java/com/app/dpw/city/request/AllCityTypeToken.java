package com.app.dpw.city.request;

import com.app.dpw.city.bean.Area;

import java.util.List;

/**
 * Used only for the "allcity" array in CityListRequest.onSuccess.
 */
class AllCityTypeToken extends com.b.a.c.a_2<List<Area>> {
    AllCityTypeToken(CityListRequest request) {
        owner = request;
    }
    final CityListRequest owner;
}
