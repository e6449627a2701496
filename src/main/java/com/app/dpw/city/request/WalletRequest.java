/*
 * Loads the member's wallet by posting the current token to the wallet index endpoint. onSuccess
 * parses a non-null response into a WalletBean for the listener.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包请求
 */
public class WalletRequest extends HttpBiz {

    public interface WalletListener {
        void onWalletLoaded(WalletBean wallet);
        void onError(String message, int code);
    }

    private WalletListener listener;

    public WalletRequest(WalletListener listener) {
        this.listener = listener;
    }

    public void getClient() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJsonRun("Member/MemberWallet/index", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        // Only null is filtered here; an empty string still goes to parseJson, and its result is
        // passed on as is.
        if (listener != null && response != null) {
            WalletBean wallet = parseJson(response, WalletBean.class);
            listener.onWalletLoaded(wallet);
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
