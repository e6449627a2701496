/*
 * Searches goods inside one store. searchGoods posts the session token, page number, store id and
 * keywords to the goods-search path. The reply is parsed into a list of Goods for the callback,
 * and errors pass to onError.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索商品
 */
public class SearchGoodsApi extends HttpBiz {
    public interface SearchGoodsCallback {
        void onGoods(List<Goods> goods);

        void onError(String error, int errno);
    }

    private SearchGoodsCallback listener;

    public SearchGoodsApi(SearchGoodsCallback _listener) {
        listener = _listener;
    }

    public void searchGoods(int pageNum, int storeId, String keywords) {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJson.put("pagenum", pageNum);
            // storeId is an int, so it always goes into the body, unlike string fields, which a
            // null would drop.
            postJson.put("store_id", storeId);
            postJson.put("keywords", keywords);
            postJsonRun("City/Search/searchGoods", postJson);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int cmd) {
        // No empty-reply check is made here: the parse result, whatever it is, reaches onGoods.
        if (listener != null) {
            List<Goods> goods = parseJsonList(response, new GoodsListTypeToken(this).getType());
            listener.onGoods(goods);
        }
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null) {
            listener.onError(error, cmd);
        }
    }
}
