package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets a new login password with the key the verification-code check returned.
 */
public class PasswordApi extends HttpBiz {

    public interface PasswordCallback {
        void onSuccess();
        void onError(String error, int errorCode);
    }

    private PasswordCallback listener;

    public PasswordApi(PasswordCallback listener) {
        this.listener = listener;
    }

    public void updatePassword(String key, String password) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("key", key);
            json.put("password", password);
            postJson("index.php?act=login&op=updatePwd", json);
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
