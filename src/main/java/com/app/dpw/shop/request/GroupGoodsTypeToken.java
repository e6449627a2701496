/*
 * Gson TypeToken subclass that captures the List<GroupGoods> type for GroupGoodsRequest's response
 * parsing.
 */
package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.GroupGoods;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GroupGoodsTypeToken extends TypeToken<List<GroupGoods>> {

    final GroupGoodsRequest owner;

    GroupGoodsTypeToken(GroupGoodsRequest param) {
        owner = param;
    }

}
