package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets a new pay password after the phone has been verified.
 */
public class PayPasswordApi extends HttpBiz {

    public interface PayPasswordCallback {
        void onSuccess();
        void onError(String error, int errorCode);
    }

    private PayPasswordCallback listener;

    public PayPasswordApi(PayPasswordCallback listener) {
        this.listener = listener;
    }

    public void updatePayPassword(String payPassword) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("paypassword", payPassword);
            postJson("index.php?act=member_account&op=setpaypwd", json);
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
