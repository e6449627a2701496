/*
 * Adds several goods to the member's cart in one request. addToCart turns the list into an "items"
 * array and posts it with the current token to the member_cart cart_add endpoint. Success carries
 * no data to the callback, only the fact that the call finished, while errors pass through the
 * message and code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Goods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddToCartRequest extends HttpBiz {

    public interface AddToCartCallback {
        void onSuccess();

        void onError(String errorMessage, int errorCode);
    }

    private AddToCartCallback callback;

    public AddToCartRequest(AddToCartCallback _callback) {
        this.callback = _callback;
    }

    /**
     * array must not be null, since the for-each loop reads it. An empty list posts an empty items
     * array.
     */
    public void addToCart(ArrayList<Goods> array) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            // Each Goods becomes one object holding only goods_id and goods_num. For example,
            // goods 5 and 9 with counts 1 and 3 give items [{goods_id 5, goods_num 1}, {goods_id
            // 9, goods_num 3}].
            JSONArray jsonArray = new JSONArray();
            for (Goods goods : array) {
                JSONObject jsonInnerObject = new JSONObject();
                jsonInnerObject.put("goods_id", goods.goods_id);
                jsonInnerObject.put("goods_num", goods.goods_num);
                jsonArray.put(jsonInnerObject);
            }

            jsonObject.put("items", jsonArray);

            String url;
            url = "index.php?act=member_cart&op=cart_add";
            postJson(url, jsonObject);
        } catch (JSONException e) {

        }
    }


    @Override
    public void onSuccess(String response, int resultCode) {
        if (null != callback) {
            // The response body is not read here.
            callback.onSuccess();
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }

    }
}
