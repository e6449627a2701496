/*
 * Loads a store's detail. requestStoreDetail posts the store id with the member key to the store
 * index endpoint. onSuccess parses a non-empty response into a StoreDetail for the listener.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.StoreDetail;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家详情请求
 */
public class StoreDetailRequest extends HttpBiz {

    public interface StoreDetailListener {
        void onStoreDetailLoaded(StoreDetail detail);
        void onError(String message, int code);
    }

    private StoreDetailListener listener;

    public StoreDetailRequest(StoreDetailListener listener) {
        this.listener = listener;
    }

    public void requestStoreDetail(String storeId) {
        JSONObject json = new JSONObject();
        try {
            json.put("store_id", storeId);
            json.put("key", getMemberKey());
            postJsonRun("Store/Store/index", json);
        } catch (JSONException e) {
            // The post is inside the try, so a failure here is only printed and no request is
            // sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        // Null or empty responses are dropped with no callback. A parse result is delivered even
        // if it is null.
        if (!TextUtils.isEmpty(response)) {
            StoreDetail detail = parseJson(response, StoreDetail.class);
            if (listener != null) {
                listener.onStoreDetailLoaded(detail);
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
