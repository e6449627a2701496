/*
 * Loads one policy by id under request code 1102 and parses the reply object into an
 * OAPolicyDetailsBean for a PolicyDetailsCallback. Key and company id come from ConfigPrefs at
 * call time, and each field is sent only when non-empty.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAPolicyDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyDetailsRequest extends HttpBiz {

    private PolicyDetailsRequest.PolicyDetailsCallback callback;

    public PolicyDetailsRequest(PolicyDetailsRequest.PolicyDetailsCallback callback) {
        this.callback = callback;
    }

    /**
     * An empty id still posts, with no id field in the body.
     */
    public void requestPolicyDetails(String id){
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
            postJsonOa("1102", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            // Unlike the list requests, the reply is parsed as a single object by class, so no
            // type token is used. Parsing runs only when a callback is set.
            OAPolicyDetailsBean bean = parseJson(json, OAPolicyDetailsBean.class);
            callback.onPolicyDetailsLoaded(bean);
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // errorCode is not forwarded to the callback.
            callback.onError(json,code);
        }
    }

    public interface PolicyDetailsCallback{
        void onPolicyDetailsLoaded(OAPolicyDetailsBean json);
        void onError(String json, int code);
    }

}
