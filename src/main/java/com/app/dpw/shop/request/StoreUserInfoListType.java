/*
 * Gson TypeToken subclass that keeps List<ShopkeeperAndCustomServiceBean> available at runtime for
 * list parsing, since erasure drops type arguments; owner records the StoreUserInfoRequest that
 * created it.
 */
package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StoreUserInfoListType extends TypeToken<List<ShopkeeperAndCustomServiceBean>>{

    final StoreUserInfoRequest owner;

    StoreUserInfoListType(StoreUserInfoRequest storeuserinforequest)
    {
    	owner = storeuserinforequest;
    }
}
