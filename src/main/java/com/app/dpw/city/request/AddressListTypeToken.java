/*
 * Gson type token capturing List<CityAddressListBean>; owner keeps the AddressListRequest that
 * created it.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.CityAddressListBean;

import java.util.List;

class AddressListTypeToken extends com.google.gson.reflect.TypeToken<List<CityAddressListBean>> {
    AddressListTypeToken(AddressListRequest request) {
        owner = request;
    }
    final AddressListRequest owner;
}
