/*
 * Submits a payment for a pay id with the pay password, payment method and cash amount, then
 * parses the reply into a PayZjzResult for the listener. payByCash builds the token-keyed body and
 * posts it, and onSuccess and onError are the HttpBiz completions.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.PayZjzResult;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class CashPayRequest extends HttpBiz {


    public CashPayRequest(CashPayListener l) {
        listener = l;
    }

    private CashPayListener listener;

    public void payByCash(String pay_id,  String pay_password,String payment,String cash) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("pay_password", pay_password);
            jsonObject.put("payment",payment);
            jsonObject.put("pay_id",pay_id);
            // The concatenation always sends cash as a string, so a null argument becomes the text
            // "null".
            jsonObject.put("cash",""+cash);
            postJsonRun("Store/MemberBuy/cashPay", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int biz) {
        // Unlike the address requests, result is not checked for null here; whatever parseJson
        // returns is passed straight to onPaid.
        if (listener != null) {
            PayZjzResult data = parseJson(result, PayZjzResult.class);
            listener.onPaid(data);

        }
    }

    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
    }


    public interface CashPayListener {
        public void onPaid(PayZjzResult result);

        public void onError(String info, int biz);
    }
}
