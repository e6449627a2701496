/*
 * Requests an order confirmation for goods from one store and delivers the parsed OrderConfirm to
 * Callback. Each Goods becomes an object with goods_id and goods_num in a "goods" array, so only
 * the id and quantity of each item reach the server.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.OrderConfirm;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmRequest extends HttpBiz {
    private Callback callback;

    public OrderConfirmRequest(Callback callback) {
        this.callback = callback;
    }

    public void requestOrderConfirm(String storeId, List<Goods> goodsList) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jo.put("store_id", storeId);
            // When CollectionUtils reports the list empty, the goods key is left out rather than
            // sent as an empty array.
            if (!CollectionUtils.isEmpty(goodsList)) {
                JSONArray jsonArray = new JSONArray();
                for (Goods goods : goodsList) {
                    JSONObject joChild = new JSONObject();
                    joChild.put("goods_id", goods.goods_id);
                    joChild.put("goods_num", goods.goods_num);
                    // One object is appended per Goods, in list order; for example, two goods give
                    // a two-element array.
                    jsonArray.put(joChild);
                }
                jo.put("goods", jsonArray);
            }
            postJsonRun("Store/MemberBuy/orderConfirm", jo);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (callback != null) {
            OrderConfirm orderConfirm = parseJson(
                    response, OrderConfirm.class
            );
            // The parsed result is forwarded without a null check, so onOrderConfirm receives null
            // whenever parseJson returns null.
            callback.onOrderConfirm(orderConfirm);
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (callback != null) {
            // requestCode is passed as the callback's status; errorCode is dropped.
            callback.onError(content, requestCode);
        }
    }

    public interface Callback {
        void onOrderConfirm(OrderConfirm orderConfirm);
        void onError(String message, int status);
    }
}
