/*
 * Posts the session key, the company id and one id under request code 1107, and reports to a
 * PolicyDeleteCallback. Key and company id are read from ConfigPrefs on each call. The reply body
 * is not read.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyDeleteRequest extends HttpBiz {
    private PolicyDeleteRequest.PolicyDeleteCallback callback;

    public PolicyDeleteRequest(PolicyDeleteRequest.PolicyDeleteCallback callback) {
        this.callback = callback;
    }

    /**
     * Each field is added only when non-empty, so a null id still posts, just without an id.
     */
    public void deletePolicy(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            if (!TextUtils.isEmpty(id)){
                jsonObject.put("id" , id);
            }
            // A JSONException from any put skips the post and is dropped.
            postJsonOa("1107", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            // Success is reported through onPaySuccess, and the reply is not parsed.
            callback.onPaySuccess();
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // Only the raw reply and code reach the callback; errorCode is dropped.
            callback.onError(json,code);
        }
    }

    public interface PolicyDeleteCallback{
        void onPaySuccess();
        void onError(String json, int code);
    }
}
