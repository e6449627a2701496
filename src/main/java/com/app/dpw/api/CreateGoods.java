/*
 * Creates a store goods item by posting its fields to Store/MyStoreGoods/createGoods, with the
 * current token code as key. createGoods maps each argument to a snake_case field and sends the
 * images array as given. The listener receives the raw response body on success, or message and
 * status code on error.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateGoods extends HttpBiz {

    private CreateGoodsCallback listener;

    public CreateGoods(CreateGoodsCallback listener) {
        this.listener = listener;
    }

    /**
     * The int flags status, logo, discount, recommend and card are sent as strings, so a status of
     * 1 becomes "1". Price, storage and discount_num are already strings and pass through
     * unchanged.
     */
    public void createGoods(String storeId, String gcId, String goodsName,String goodPrice, String storage,int status,String goodsContent, JSONArray imgs,int logo, int discount, int recommend, int card, String discountNum) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("store_id", storeId);
            json.put("gc_id",gcId);
            json.put("goods_name", goodsName);
            json.put("goods_price",goodPrice);
            json.put("storage", storage);
            json.put("status", String.valueOf(status));
            json.put("goods_content", goodsContent);
            // When imgs is null, JSONObject.put removes the img key instead of storing null, so
            // the body simply has no img field.
            json.put("img", imgs);
            json.put("logo", String.valueOf(logo));
            json.put("discount", String.valueOf(discount));
            json.put("recommend", String.valueOf(recommend));
            json.put("card", String.valueOf(card));
            json.put("discount_num", discountNum);

        } catch (JSONException e) {
        }
        // This call is outside the try, so the request is sent even if a put threw partway
        // through.
        postJsonRun("Store/MyStoreGoods/createGoods", json);
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            // The body is handed over unparsed, although the callback parameter is named goodsId.
            listener.onSuccess(jsonString);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface CreateGoodsCallback {
        void onSuccess(String goodsId);

        void onError(String message, int statusCode);
    }
}
