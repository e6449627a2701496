/*
 * Sends an add-bond request for a store and hands the parsed AddBondResult back through Callback.
 * requestAddBond builds the JSON body with the current token, and HttpBiz's postJsonRun sends it.
 * HttpBiz then calls onSuccess or onError, which forward to the callback if one was given.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.AddBondResult;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBondRequest extends HttpBiz {

    private Callback callback;

    public AddBondRequest(Callback callback) {
        this.callback = callback;
    }

    public void requestAddBond(String store_id, float amount) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jo.put("store_id", store_id);
            // The amount is sent as its string form, so 12.5f becomes "12.5".
            jo.put("amount", "" + amount);
            postJsonRun("Store/MyStoreBond/addbond", jo);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        // Nothing is reported when the callback or the response is null, or when the response does
        // not parse into AddBondResult.
        if (callback != null && response != null) {
            AddBondResult addBondResult = parseJson(response,
                    AddBondResult.class);
            if (addBondResult != null) {
                callback.onAddBondResult(addBondResult);
            }
        }
    }

    @Override
    public void onError(String message, int status, int errorCode) {
        if (callback != null) {
            // Only status reaches the callback, as its errorCode; the third argument is not passed
            // on.
            callback.onError(message, status);
        }
    }

    public interface Callback {
        public void onAddBondResult(AddBondResult addBondResult);

        public void onError(String message, int errorCode);
    }
}
