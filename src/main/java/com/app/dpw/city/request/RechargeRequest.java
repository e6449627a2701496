/*
 * Creates a recharge order. requestRecharge posts the token and the amount string as order_amount.
 * onSuccess parses the response into a RechargeOrder and passes it on.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.RechargeOrder;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值请求
 */
public class RechargeRequest extends HttpBiz {

    public interface RechargeListener {
        void onRechargeLoaded(RechargeOrder recharge);
        void onError(String message, int code);
    }

    private RechargeListener listener;

    public RechargeRequest(RechargeListener listener) {
        this.listener = listener;
    }

    public void requestRecharge(String amount) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // The amount goes as a string, exactly as given, with no format check here.
            json.put("order_amount", amount);
            postJsonRun("Store/MemberBuy/recharge", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (listener != null) {
            // Nothing is checked before parsing, and the result goes to the listener even if it is
            // null.
            RechargeOrder recharge = parseJson(response, RechargeOrder.class);
            listener.onRechargeLoaded(recharge);
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
