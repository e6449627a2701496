/*
 * Creates a named group of components. addGroup posts the token, stored company id, name and
 * component_ids under code 1131. The reply body is discarded, so the Callback learns only of
 * success, or gets the error content and code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentGroupRequest extends HttpBiz {
    private Callback listener;

    public interface Callback {
        /**
         * This no-argument onSuccess belongs to the Callback and is separate from the inherited
         * two-argument onSuccess below, which calls it.
         */
        public void onSuccess();
        public void onError(String content, int code);
    }

    public ComponentGroupRequest(Callback l) {
        listener = l;
    }

    /**
     * component_ids is a single string passed through unchanged; it is not split or checked. An
     * empty name or empty ids are left out of the body.
     */
    public void addGroup(String name, String component_ids) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();

            String key = cp.getCurrentTokenInfo();
            String cid = cp.getCompanyId();

            if (!TextUtils.isEmpty(key)) {
                json.put("key", key);
            }

            if (!TextUtils.isEmpty(cid)) {
                json.put("company_id", cid);
            }
            if (!TextUtils.isEmpty(name)) {
                json.put("name", name);
            }
            if (!TextUtils.isEmpty(component_ids)) {
                json.put("component_ids", component_ids);
            }
            postJsonOa("1131", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int code) {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String content, int code, int errorCode) {
        if (listener != null) {
            listener.onError(content, code);
        }
    }
}
