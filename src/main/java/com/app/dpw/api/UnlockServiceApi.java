package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Releases the exclusive service of a store.
 */
public class UnlockServiceApi extends HttpBiz {

    public interface UnlockServiceCallback {
        void onSuccess();
        void onError(String error, int errorCode);
    }

    private UnlockServiceCallback listener;

    public UnlockServiceApi(UnlockServiceCallback listener) {
        this.listener = listener;
    }

    public void request(String storeId) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("store_id", storeId);
            postJson("index.php?act=my&op=unlockService", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onError(error, statusCode);
        }
    }
}
