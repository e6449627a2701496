/*
 * Loads a company store's goods. requestCompanyGoods posts the store id and member key to the
 * company goods endpoint. onSuccess assembles a GoodsList from two parts of the response: the
 * required "goodslist" array, parsed into GoodsClass items, and the optional "activity" object,
 * parsed as a BusinessActivitiesBean. StoreGoodsListRequest does the same assembly against a
 * different endpoint.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.GoodsList;
import com.app.dpw.shop.bean.BusinessActivitiesBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公司商品列表请求
 */
public class CompanyGoodsListRequest extends HttpBiz {

    public interface GoodsListListener {
        void onGoodsLoaded(GoodsList goods);
        void onError(String message, int code);
    }

    private GoodsListListener listener;

    public CompanyGoodsListRequest(GoodsListListener listener) {
        this.listener = listener;
    }

    public void requestCompanyGoods(String storeId) {
        JSONObject json = new JSONObject();
        try {
            json.put("store_id", storeId);
            json.put("key", getMemberKey());
            postJsonRun("Company/Store/goodsList", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (!TextUtils.isEmpty(response)) {
            try {
                // Throws JSONException if the response is not a JSON object; the catch below then
                // swallows it without notifying the listener.
                JSONObject json = new JSONObject(response);
                GoodsList goodslist = new GoodsList();
                // "goodslist" is required: getString throws when it is absent, and no callback
                // follows.
                goodslist.goodslist = parseJsonList(json.getString("goodslist"),
                        new CompanyGoodsClassTypeToken(this).getType());
                // optString gives "" for a missing "activity" key, so the response may omit it
                // without failing the whole parse.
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
