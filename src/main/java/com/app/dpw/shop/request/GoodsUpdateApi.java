/*
 * Sends a full edit of one goods record to the updateGoods endpoint and returns the updated goods.
 * The edit covers category, name, content, price, stock, status, logo, discount, recommend and
 * card. updateGoods builds the body field by field and posts it. A non-empty response is parsed
 * into Goods and passed to onLoaded, and errors pass their text and type to the listener.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Goods;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsUpdateApi extends HttpBiz {
    private GoodsUpdateListener listener;

    public interface GoodsUpdateListener {
        void onLoaded(Goods goods);
        void onError(String data, int flag);
    }

    public GoodsUpdateApi(GoodsUpdateListener listener) {
        this.listener = listener;
    }

    public void updateGoods(String goodsId, String gcId, String goodsName, String goodsPrice, String storage,
                            int status, String content, int logo, String discount,
                            String recommend, String discountNum, String card) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("goods_id", goodsId);
            jsonObject.put("gc_id", gcId);
            jsonObject.put("goods_name", goodsName);
            jsonObject.put("goods_content", content);

            jsonObject.put("storage", storage);
            // Only the two int arguments, status and logo, are converted to decimal strings; every
            // other value is sent as given.
            jsonObject.put("status", String.valueOf(status));
            jsonObject.put("goods_price", goodsPrice);

            jsonObject.put("logo", String.valueOf(logo));
            jsonObject.put("discount", discount);

            jsonObject.put("recommend", recommend);
            jsonObject.put("discount_num", discountNum);

            jsonObject.put("card", card);


        } catch (JSONException e) {

        }
        // Posting sits after the try block, not inside it, so the request goes out even when
        // building the body is cut short by a JSONException.
        postJsonRun("Store/MyStoreGoods/updateGoods", jsonObject);
    }

    @Override
    public void onSuccess(String data, int type) {
        // TextUtils.isEmpty treats null and "" alike, so either one yields no callback; parsing
        // runs before the listener check.
        if (!TextUtils.isEmpty(data)) {
            Goods goods = parseJson(data, Goods.class);
            if (listener != null) {
                listener.onLoaded(goods);
            }
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener != null) {
            listener.onError(data, type);
        }
    }
}
