/*
 * Sends an id, a name and a component id string under request code 1145, and reports completion to
 * a ModifyComponentCallback. Key and company id are read from ConfigPrefs on each call. Every
 * field, including those two, is left out when empty. The reply is not parsed.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyComponentRequest extends HttpBiz {

    private ModifyComponentRequest.ModifyComponentCallback callback;

    public ModifyComponentRequest(ModifyComponentRequest.ModifyComponentCallback callback) {
        this.callback = callback;
    }

    /**
     * All three values are plain strings. component_ids goes out as one string rather than an
     * array, so the caller sets its format.
     */
    public void modifyComponent(String id ,String name ,String component_ids){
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
            if (!TextUtils.isEmpty(name)) {
                jsonObject.put("name", name);
            }
            if (!TextUtils.isEmpty(component_ids)){
                jsonObject.put("component_ids" , component_ids);
            }
            // Any JSONException before this line skips the post and is dropped.
            postJsonOa("1145", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // errorCode is not forwarded to the callback.
            callback.onError(json,code);
        }
    }

    public interface ModifyComponentCallback{
        void onSuccess();
        void onError(String json, int code);
    }
}
