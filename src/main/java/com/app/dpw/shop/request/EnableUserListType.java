/*
 * Captures List<ShopMember> as a Gson TypeToken so EnableUserRequest can parse a typed member
 * list.
 */
package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.ShopMember;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class EnableUserListType extends TypeToken<List<ShopMember>> {
    final EnableUserRequest owner;

    EnableUserListType(EnableUserRequest request) {
        super();
        owner = request;
    }
}
