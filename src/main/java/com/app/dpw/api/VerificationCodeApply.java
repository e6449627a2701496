/*
 * Requests a verification code for a phone number from index.php?act=login&op=vcApply. A device id
 * kept in ConfigPrefs is generated when absent and sent as huid. VerificationCodeRegCheck reads
 * the same stored value, so it depends on this class having set it. On success the vc field of the
 * response goes to the listener, and a body that is not JSON is turned into an error.
 */
package com.app.dpw.api;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodeApply extends HttpBiz {

    private VerificationCodeApplyCallback listener;

    public VerificationCodeApply(VerificationCodeApplyCallback listener) {
        this.listener = listener;
    }

    public void requestVerificationCode(String phone, int forResetPayPassword) {
        // The device id is created once and sent with every code request
        if (null == ConfigPrefs.getInstance().getUuid()) {
            // UUID.randomUUID gives a random 36-character string with hyphens; once it is stored,
            // the null check fails on later calls and the same value is reused.
            ConfigPrefs.getInstance().setUuid(UUID.randomUUID().toString());
        }
        try {
            JSONObject json = new JSONObject();
            json.put("phone", phone);
            json.put("huid", ConfigPrefs.getInstance().getUuid());
            postJson("index.php?act=login&op=vcApply", json);
        } catch (JSONException e) {
            LogUtils.error(VerificationCodeApply.class, e.getMessage());
        }
    }

    public void sendVerificationCode(String phone) {
        // Delegates with 1 as forResetPayPassword, so the request body is built exactly as in
        // requestVerificationCode.
        requestVerificationCode(phone, 1);
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (null != listener) {
                // optString yields "" when vc is missing, so the listener may receive an empty
                // code.
                listener.onSuccess(json.optString("vc"));
            }
        } catch (JSONException e) {
            // A body that is not a JSON object is reported through onError with status 500 and the
            // no_content_data string obtained through App.getInstance().
            LogUtils.error(VerificationCodeApply.class, e.getMessage());
            onError(App.getInstance().getString(R.string.no_content_data), 500, id);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface VerificationCodeApplyCallback {
        void onSuccess(String code);

        void onError(String message, int statusCode);
    }
}
