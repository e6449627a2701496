/*
 * Posts an id-based OA request under code "1022" together with the session token and company id,
 * omitting any empty value. The reply body is discarded, so the optional ApproveRecordListener
 * only learns completion or receives the error message and code; the HTTP status is not passed on.
 * A JSONException while building means nothing is sent.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveRecordRequest extends HttpBiz {
    private ApproveRecordListener listener;

    public ApproveRecordRequest(ApproveRecordListener listener) {
        this.listener = listener;
    }

    public void requestRecord(String id) {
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
            postJsonOa("1022", json);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String result, int code) {
        if (listener != null) {
            listener.onRecordDone();
        }
    }

    @Override
    public void onError(String msg, int code, int statusCode) {
        if (listener != null) {
            listener.onRecordFailed(msg, code);
        }
    }

    public interface ApproveRecordListener {
        void onRecordDone();
        void onRecordFailed(String msg, int code);
    }
}
