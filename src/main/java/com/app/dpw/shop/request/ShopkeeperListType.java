/*
 * Gson TypeToken for List<ShopkeeperAndCustomServiceBean>; ShopkeeperApi builds one per response
 * and passes its getType() to parseJsonList.
 */
package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ShopkeeperListType extends TypeToken<List<ShopkeeperAndCustomServiceBean>> {
    final ShopkeeperApi owner;

    ShopkeeperListType(ShopkeeperApi shopkeeperApi) {
        owner = shopkeeperApi;
    }
}
