/*
 * Checks a verification code by posting it as vc, with the stored device id as huid, to
 * index.php?act=login&op=vcRegCheck. The huid is the value that VerificationCodeApply creates and
 * sends, so both requests carry the same id. Success reaches the listener with no data, and errors
 * arrive as message and status code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodeRegCheck extends HttpBiz {

    private VerificationCodeRegCheckCallback listener;

    public VerificationCodeRegCheck(VerificationCodeRegCheckCallback listener) {
        this.listener = listener;
    }

    public void checkVerificationCode(String code) {
        try {
            JSONObject json = new JSONObject();
            // If getUuid returns null, put removes huid instead of storing null, so the body then
            // holds only vc.
            json.put("huid", ConfigPrefs.getInstance().getUuid());
            json.put("vc", code);
            postJson("index.php?act=login&op=vcRegCheck", json);
        } catch (JSONException e) {
            LogUtils.error(VerificationCodeRegCheck.class, e.getMessage());
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface VerificationCodeRegCheckCallback {
        void onSuccess();

        void onError(String message, int statusCode);
    }
}
