/*
 * Gson TypeToken for List<MemberPackage>, which VipListApi passes to parseJsonList to read its
 * response.
 */
package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.MemberPackage;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class VipListType extends TypeToken<List<MemberPackage>> {
    final VipListApi owner;

    VipListType(VipListApi vipListApi) {
        owner = vipListApi;
    }
}
