/*
 * Handles the first stage of store verification, posting the owner's name, phone, ID number and
 * owner type plus Alipay and WeChat Pay account names under the token info key. On success the
 * callback is told only that the call completed, with no response data. The business documents are
 * submitted separately by StoreAuthStepTwo.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreAuthStepOne extends HttpBiz {
    private StoreAuthStepOneCallback listener;

    public StoreAuthStepOne(StoreAuthStepOneCallback listener) {
        this.listener = listener;
    }

    /**
     * owner_type is sent as a JSON number. The string arguments are put as given, and org.json's
     * put removes the key when the value is null, so a null field is simply absent.
     */
    public void submitStepOne(String owner_name, String telephone, String id_card,
                              int owner_type, String alipay_account, String wxpay_account) {
        JSONObject json=new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("owner_name",owner_name);
            json.put("telephone",telephone);
            json.put("id_card",id_card);
            json.put("owner_type",owner_type);
            json.put("alipay_account",alipay_account);
            json.put("wxpay_account",wxpay_account);
            postJson("index.php?act=store_auth&op=storeAuthStepOne",json);
        } catch (JSONException e) {
        }

    }

    @Override
    public void onError(String error, int errorCode, int reqCode) {
        if (listener != null)
            listener.onError(error, errorCode);
    }

    @Override
    public void onSuccess(String data, int successCode) {
        if (listener != null)
            listener.onSuccess();
    }


    public static interface StoreAuthStepOneCallback {
        public void onSuccess();

        public void onError(String error, int errorCode);
    }
}
