package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.library.utils.LogUtils;

/**
 * Adds a goods category to a shop (Store/MyStoreGoods/addGoodsClass), next to GoodsClassRequest
 * (list), GoodsClassBiz (rename) and RemoveGoodsClass (delete).
 */
public class GoodsClassApi extends HttpBiz {

    public interface GoodsClassCallback {
        void onAddSuccess(String message);

        void onError(String message, int code);
    }

    private final GoodsClassCallback callback;

    public GoodsClassApi(GoodsClassCallback callback) {
        this.callback = callback;
    }

    public void addGoodsClass(String storeId, String gcName) {
        JSONObject json = new JSONObject();
        try {
            json.put("store_id", storeId);
            json.put("gc_name", gcName);
            json.put("key", getMemberKey());
        } catch (JSONException e) {
            LogUtils.log(GoodsClassApi.class, e.getMessage());
        }
        postJsonRun("Store/MyStoreGoods/addGoodsClass", json);
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (callback != null) {
            callback.onAddSuccess(content);
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (callback != null) {
            callback.onError(content, requestCode);
        }
    }
}
