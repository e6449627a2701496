/*
 * Updates chosen fields of one goods record through the shared updateGoods endpoint. Each method
 * sends the token from getCurrentTokenCode, the goods id and only the fields it changes, so fields
 * left out of a call are absent from that request body. The raw response string goes to onUpdated
 * unparsed, and errors pass their text and type through.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsStatusApi extends HttpBiz {
    private GoodsStatusListener listener;

    public interface GoodsStatusListener {
        void onUpdated(String goods);

        void onError(String data, int flag);
    }

    public GoodsStatusApi(GoodsStatusListener listener) {
        this.listener = listener;
    }

    public void updateStatusAndRecommend(String goodsId, int status, String recommend, String discount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("goods_id", goodsId);
            // The int status is concatenated into its decimal string, so 1 is sent as "1".
            jsonObject.put("status", "" + status);
            jsonObject.put("recommend", recommend);
            jsonObject.put("discount", discount);
            postJsonRun("Store/MyStoreGoods/updateGoods", jsonObject);
        } catch (JSONException e) {
        }
    }

    public void updateRecommend(String goodsId, String recommend) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("goods_id", goodsId);
            // Here recommend is sent as a JSON number. Integer.parseInt needs a decimal integer
            // string such as "1"; a null or non-numeric value throws NumberFormatException, which
            // the JSONException handler does not catch.
            jsonObject.put("recommend", Integer.parseInt(recommend));
            postJsonRun("Store/MyStoreGoods/updateGoods", jsonObject);
        } catch (JSONException e) {
        }
    }

    public void updateDiscount(String goodsId, String discount, String discount_num) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("goods_id", goodsId);
            jsonObject.put("discount", discount);
            // discount and discount_num always travel together as the caller's strings.
            jsonObject.put("discount_num", discount_num);
            postJsonRun("Store/MyStoreGoods/updateGoods", jsonObject);
        } catch (JSONException e) {
        }
    }

    public void updateCard(String goodsId, String card) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("goods_id", goodsId);
            // Only the card field is changed by this call, alongside the key and goods id.
            jsonObject.put("card", card);
            postJsonRun("Store/MyStoreGoods/updateGoods", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (listener != null) {
            // The response string is forwarded as it is, with no parsing or null check.
            listener.onUpdated(data);
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener != null) {
            listener.onError(data, type);
        }
    }
}
