/*
 * Gson TypeToken whose type, List<Privilege>, MemberLevelApi passes to parseJsonList to read its
 * response list.
 */
package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.Privilege;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PrivilegeListType extends TypeToken<List<Privilege>> {
    final MemberLevelApi owner;

    PrivilegeListType(MemberLevelApi memberLevelApi) {
        owner = memberLevelApi;
    }
}
