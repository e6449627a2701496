/*
 * Checks a verification code against index.php?act=login&op=vcCheck and returns the key from the
 * reply. The body pairs the code with the device uuid from ConfigPrefs, so no member token is
 * sent. onSuccess reads the key field, and a reply that is not a JSON object is turned into an
 * error.
 */
package com.app.dpw.api;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：CheckVerificationCode
 * 详细：CheckVerificationCode
 */
public class CheckVerificationCode extends HttpBiz {

    public interface CheckVerificationCodeListener {
        void onSuccess(String key);

        void onError(String err, int statueCode);
    }

    private CheckVerificationCodeListener listener;

    public CheckVerificationCode(CheckVerificationCodeListener listener) {
        this.listener = listener;
    }

    public void checkVerificationCode(String verificationCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vc", verificationCode);
            jsonObject.put("huid", ConfigPrefs.getInstance().getUuid());
            postJson("index.php?act=login&op=vcCheck", jsonObject);
        } catch (JSONException e) {
            LogUtils.error(CheckVerificationCode.class, e.getMessage());
        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (null != listener) {
                // optString gives an empty string when the reply lacks key, so the listener can
                // receive "" on success.
                listener.onSuccess(jsonObject.optString("key"));
            }
        } catch (JSONException e) {
            LogUtils.error(CheckVerificationCode.class, e.getMessage());
            // Reports a parse failure with status 500 and the original code as state; since
            // onError forwards statueCode, the listener sees the no_content_data text with 500.
            onError(App.getInstance().getString(R.string.no_content_data), 500, statueCode);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
