/*
 * Submits a scanned QR string, with the current token info as key, to
 * index.php?act=mystore_qr&op=qr_check. The listener is told only that the call succeeded, or gets
 * message and status code on error.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCheck extends HttpBiz {

    private QrCheckCallback listener;

    public QrCheck(QrCheckCallback listener) {
        this.listener = listener;
    }

    public void checkQr(String qr) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("qr",qr);
            // This call is inside the try, so nothing is posted when a put throws.
            postJson("index.php?act=mystore_qr&op=qr_check", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            // The response body is discarded, and only the fact of success is passed on.
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface QrCheckCallback {
        void onSuccess();

        void onError(String message, int statusCode);
    }
}
