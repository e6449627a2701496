/*
 * Submits a payment for a pay id to index.php?act=member_pay&op=index through postJson. The body
 * carries the cash flag, the amount, the payment password and the api_pay value. The response is
 * parsed into a PayResult before it reaches the listener, and errors go on as message and status
 * code.
 */
package com.app.dpw.api;

import com.app.dpw.bean.PayResult;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMember extends HttpBiz {

    private PayMemberCallback listener;

    public PayMember(PayMemberCallback listener) {
        this.listener = listener;
    }

    public void pay(String payId, int cash, String cash_amount,String paypassword,String apiPay) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("pay_id",payId);
            // cash goes as a JSON number, while cash_amount stays the string it was given.
            json.put("cash",cash);
            json.put("cash_amount", cash_amount);
            json.put("pay_password",paypassword);
            json.put("api_pay",apiPay);
            postJson("index.php?act=member_pay&op=index", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            // Parsing is skipped entirely when no listener is set.
            PayResult data = parseJson(jsonString, PayResult.class);
            listener.onSuccess(data);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface PayMemberCallback {
        void onSuccess(PayResult data);

        void onError(String message, int statusCode);
    }
}
