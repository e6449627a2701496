package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a wallet recharge order and hands back its id for payment.
 */
public class RechargeApi extends HttpBiz {

    public interface RechargeCallback {
        void onOrderCreated(String billId);
        void onError(String error, int errorCode);
    }

    private RechargeCallback listener;

    public RechargeApi(RechargeCallback listener) {
        this.listener = listener;
    }

    public void recharge(String amount) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("amount", amount);
            postJsonRun("Member/MemberWallet/recharge", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            listener.onOrderCreated(parseId(data));
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onError(error, statusCode);
        }
    }
    /**
     * The reply is either the bare order id or an object holding it as order_id.
     */
    private static String parseId(String data) {
        try {
            return new JSONObject(data).optString("order_id");
        } catch (JSONException e) {
            return data;
        }
    }
}
