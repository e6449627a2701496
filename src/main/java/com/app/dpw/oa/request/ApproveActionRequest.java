/*
 * Posts an OA request under code "1012" carrying the session token, company id and a target id,
 * then relays the outcome to an optional ApproveActionListener. Each field comes from ConfigPrefs
 * or the argument and is sent only when non-empty, so a blank value is left out, not sent empty.
 * The response body is not read: onSuccess only signals completion, and onError passes on message
 * and code but drops the HTTP status.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveActionRequest extends HttpBiz {
    private ApproveActionListener listener;

    public ApproveActionRequest(ApproveActionListener listener) {
        this.listener = listener;
    }

    public void requestAction(String id) {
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
                json.put("id", id);
            }
            postJsonOa("1012", json);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String result, int code) {
        if (listener != null) {
            listener.onActionDone();
        }
    }

    @Override
    public void onError(String msg, int code, int statusCode) {
        if (listener != null) {
            listener.onActionFailed(msg, code);
        }
    }

    public interface ApproveActionListener {
        void onActionDone();
        void onActionFailed(String msg, int code);
    }
}
