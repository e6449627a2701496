package com.app.dpw.api;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证原支付密码: checks the old pay password before a new one may be chosen. Any success reply
 * means the password matched.
 */
public class OldPayPasswordApi extends HttpBiz {
    private OldPayPasswordCallback callback;

    public OldPayPasswordApi(OldPayPasswordCallback callback) {
        this.callback = callback;
    }

    public void verifyOldPayPassword(String payPassword) {
        JSONObject param = new JSONObject();
        try {
            param.put("key", getStoreKey());
            param.put("paypwd", payPassword);
            postJsonRun("Member/Account/vcOldpaypwd", param);
        } catch (JSONException e) {
            LogUtils.error(OldPayPasswordApi.class, e.getMessage());
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (callback != null) {
            callback.onOldPasswordVerified();
        }
    }

    @Override
    public void onError(String content, int errorCode, int requestCode) {
        if (callback != null) {
            callback.onError(content, errorCode);
        }
    }

    public interface OldPayPasswordCallback {
        void onOldPasswordVerified();

        void onError(String message, int code);
    }
}
