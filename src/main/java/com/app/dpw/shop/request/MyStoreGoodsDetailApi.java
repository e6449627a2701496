/*
 * Fetches the details of one goods item in the user's store by goods id. getGoodsDetail posts the
 * token from getCurrentTokenCode with the goods id. A non-empty response is parsed into Goods and
 * passed to onLoaded, and errors forward their text and type.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Goods;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStoreGoodsDetailApi extends HttpBiz {
    private GoodsDetailListener listener;

    public interface GoodsDetailListener {
        void onLoaded(Goods goods);

        void onError(String data, int flag);
    }

    public MyStoreGoodsDetailApi(GoodsDetailListener listener) {
        this.listener = listener;
    }

    public void getGoodsDetail(String goodsId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            // Only the goods id identifies the item; no store id is sent with it.
            jsonObject.put("goods_id", goodsId);
            postJsonRun("Store/MyStoreGoods/goodsDetail", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        // A null or empty body yields no callback, so callers waiting for onLoaded get nothing in
        // that case; the parse runs before the listener check.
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
