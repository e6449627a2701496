/*
 * Queries the state of a QR string at index.php?act=mystore_qr&op=qr_status, with the current
 * token info as key. A successful reply reaches the listener as a bare notification, without the
 * body, and an error reaches it as message and status code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class QrStatus extends HttpBiz {

    private QrStatusCallback listener;

    public QrStatus(QrStatusCallback listener) {
        this.listener = listener;
    }

    public void queryQrStatus(String qr) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("qr",qr);
            // postJson sits inside the try, so a JSONException from either put leaves the query
            // unsent.
            postJson("index.php?act=mystore_qr&op=qr_status", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            // The response is not read, so any status the server returns is not passed on here.
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface QrStatusCallback {
        void onSuccess();

        void onError(String message, int statusCode);
    }
}
