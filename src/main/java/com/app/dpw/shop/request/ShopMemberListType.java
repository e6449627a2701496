/*
 * Captures List<ShopMember> as a Gson TypeToken so ShopMemberInfoRequest can parse a typed member
 * list.
 */
package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.ShopMember;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ShopMemberListType extends TypeToken<List<ShopMember>> {
    final ShopMemberInfoRequest owner;

    ShopMemberListType(ShopMemberInfoRequest request) {
        super();
        owner = request;
    }
}
