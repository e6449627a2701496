/*
 * Deletes a store goods category through Store/MyStoreGoods/removeGoodsClass and signals plain
 * success or failure to the listener. The body gets gc_id only when an id is given, plus the
 * member key.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：RemoveGoodsClass
 */
public class RemoveGoodsClass extends HttpBiz {
    public interface RemoveGoodsClassListener {
        void onSuccess();

        void onError(String err, int statueCode);
    }

    private RemoveGoodsClassListener listener;

    public RemoveGoodsClass(RemoveGoodsClassListener listener) {
        this.listener = listener;
    }

    public void removeGoodsClass(String goodsClassId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty id is left out, so the request still goes out with just the key.
            if (!TextUtils.isEmpty(goodsClassId)) {
                jsonObject.put("gc_id", goodsClassId);
            }
            jsonObject.put("key", getMemberKey());

        } catch (JSONException e) {
            LogUtils.error(RemoveGoodsClass.class, e.getMessage());
        }
        // Called after the try, so the request is sent even when a JSONException was logged.
        postJsonRun("Store/MyStoreGoods/removeGoodsClass", jsonObject);
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
