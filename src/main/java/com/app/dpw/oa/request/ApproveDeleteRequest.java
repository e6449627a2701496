/*
 * Asks the OA backend to delete an approval under code "1144", sending token, company id and the
 * given id, each omitted when empty. An optional ApproveDeleteCallback hears only that the delete
 * succeeded, ignoring the reply body, or gets the failure message and code. The HTTP status is
 * dropped.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveDeleteRequest extends HttpBiz {
    private ApproveDeleteCallback listener;

    public ApproveDeleteRequest(ApproveDeleteCallback listener) {
        this.listener = listener;
    }

    public void deleteApprove(String id) {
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
            postJsonOa("1144", json);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String result, int code) {
        if (listener != null) {
            listener.onApproveDeleted();
        }
    }

    @Override
    public void onError(String msg, int code, int statusCode) {
        if (listener != null) {
            listener.onApproveDeleteFailed(msg, code);
        }
    }

    public interface ApproveDeleteCallback {
        void onApproveDeleted();

        void onApproveDeleteFailed(String msg, int code);
    }
}
