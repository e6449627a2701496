/*
 * Loads a merchant store's goods. requestStoreGoods posts the store id and member key to the store
 * goods endpoint. onSuccess builds a GoodsList from the required "goodslist" array, parsed into
 * GoodsClass items, and the optional "activity" object, parsed as a BusinessActivitiesBean.
 * CompanyGoodsListRequest repeats this assembly for another endpoint.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.GoodsList;
import com.app.dpw.shop.bean.BusinessActivitiesBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家商品列表请求
 */
public class StoreGoodsListRequest extends HttpBiz {

    public interface GoodsListListener {
        void onGoodsLoaded(GoodsList goods);
        void onError(String message, int code);
    }

    private GoodsListListener listener;

    public StoreGoodsListRequest(GoodsListListener listener) {
        this.listener = listener;
    }

    public void requestStoreGoods(String storeId) {
        JSONObject json = new JSONObject();
        try {
            json.put("store_id", storeId);
            json.put("key", getMemberKey());
            postJsonRun("Store/Store/goodsList", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (!TextUtils.isEmpty(response)) {
            try {
                // A response that is not a JSON object throws here, and the catch below ends
                // handling with no callback.
                JSONObject json = new JSONObject(response);
                GoodsList goodslist = new GoodsList();
                // getString throws when "goodslist" is absent, so that key is required for the
                // listener to be called.
                goodslist.goodslist = parseJsonList(json.getString("goodslist"),
                        new StoreGoodsClassTypeToken(this).getType());
                // optString returns "" for a missing "activity", so that part may be absent
                // without aborting.
                goodslist.activity = parseJson(json.optString("activity"), BusinessActivitiesBean.class);

                if (listener != null) {
                    listener.onGoodsLoaded(goodslist);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
