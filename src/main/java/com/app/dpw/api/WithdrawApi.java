package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies for a withdrawal from the wallet; type 1 goes to Alipay, 2 to WeChat.
 */
public class WithdrawApi extends HttpBiz {

    public interface WithdrawCallback {
        void onSubmitted();
        void onError(String error, int errorCode);
    }

    private WithdrawCallback listener;

    public WithdrawApi(WithdrawCallback listener) {
        this.listener = listener;
    }

    public void withdraw(String type, String amount, String payPassword) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("type", type);
            json.put("amount", amount);
            json.put("paypassword", payPassword);
            postJsonRun("Member/MemberWallet/withdraw", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            listener.onSubmitted();
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onError(error, statusCode);
        }
    }
}
