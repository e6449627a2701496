/*
 * Sends the session key, the company id and one optional id under request code 1104, then reports
 * back through ItemByIdCallback without reading the reply. Key and company id are looked up in
 * ConfigPrefs on every call.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a single id under code 1104. PolicyDeleteRequest builds the same body for code 1107.
 */
public class ItemByIdRequest extends HttpBiz {

    private ItemByIdRequest.ItemByIdCallback callback;

    public ItemByIdRequest(ItemByIdRequest.ItemByIdCallback callback) {
        this.callback = callback;
    }

    /**
     * Each field is added only when non-empty. With an empty id the body carries just key and
     * company_id, and the request still posts.
     */
    public void confirmPolicy(String id) {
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
            // A JSONException from any put above skips the post and is dropped.
            postJsonOa("1104", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        // The response body is not read, so success only triggers onConfirmed.
        if (callback != null) {
            callback.onConfirmed();
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // Only the raw reply and code reach the callback; errorCode is dropped.
            callback.onError(json,code);
        }
    }

    public interface ItemByIdCallback{
        void onConfirmed();
        void onError(String json, int code);
    }
}
