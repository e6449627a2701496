/*
 * Sets a member's type in the OA backend under code "1161", posting the session token and company
 * id with the member id as "member_id" and the given type. Any of these that is empty is left out
 * of the JSON. The optional listener gets a bare success signal, since the reply body is unused,
 * or the failure message and code without the HTTP status.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveMemberTypeRequest extends HttpBiz {
    private ApproveMemberTypeListener listener;

    public ApproveMemberTypeRequest(ApproveMemberTypeListener listener) {
        this.listener = listener;
    }

    public void requestMemberType
            (String id, String type) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs config = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(config.getCurrentTokenInfo())) {
                json.put("key", config.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(config.getCompanyId())) {
                json.put("company_id", config.getCompanyId());
            }
            if (!TextUtils.isEmpty(id)) {
                json.put("member_id", id);
            }
            if (!TextUtils.isEmpty(type)) {
                json.put("type", type);
            }
            postJsonOa("1161", json);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String result, int code) {
        if (listener != null) {
            listener.onMemberTypeSet();
        }
    }

    @Override
    public void onError(String msg, int code, int statusCode) {
        if (listener != null) {
            listener.onMemberTypeFailed(msg, code);
        }
    }

    public interface ApproveMemberTypeListener {
        void onMemberTypeSet();

        void onMemberTypeFailed(String msg, int code);
    }
}
