package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a WeChat or an Alipay account to the wallet, behind the pay password.
 */
public class BindPayAccountApi extends HttpBiz {

    public interface BindPayAccountCallback {
        void onBindSuccess();
        void onError(String error, int errorCode);
    }

    private BindPayAccountCallback listener;

    public BindPayAccountApi(BindPayAccountCallback listener) {
        this.listener = listener;
    }

    public void bindPayAccount(String payPassword, String alipayAccount, String wxAccount) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("paypassword", payPassword);
            json.put("wx_account", wxAccount);
            json.put("alipay_account", alipayAccount);
            postJsonRun("Member/MemberWallet/bindAccount", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            listener.onBindSuccess();
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onError(error, statusCode);
        }
    }
}
