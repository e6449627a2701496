/*
 * Builds a JSON body from the stored session token and company id plus the caller's audit fields,
 * and posts it to the OA endpoint with code "1137". The HttpBiz base then calls onSuccess or
 * onError, and both forward to the listener given at construction.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submits an audit action on one approval entry. Success carries no data and is reported through
 * onAudited.
 */
public class ApproveAuditRequest extends HttpBiz {
    /**
     * May be null, in which case both callbacks do nothing.
     */
    private ApproveAuditListener listener;

    public ApproveAuditRequest(ApproveAuditListener listener) {
        this.listener = listener;
    }

    /**
     * Each argument becomes a key only when it is non-null and non-empty, so a blank reason is
     * left out of the body rather than sent as "". If building the body throws JSONException,
     * nothing is posted and the listener gets no callback.
     */
    public void submitAudit(String data_id, String opt, String reason, String pass_member_Id) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenInfo()))
                json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCompanyId()))
                json.put("company_id", ConfigPrefs.getInstance().getCompanyId());
            if (!TextUtils.isEmpty(data_id))
                json.put("data_id", data_id);
            if (!TextUtils.isEmpty(opt))
                json.put("opt", opt);
            if (!TextUtils.isEmpty(reason))
                json.put("reason", reason);
            if (!TextUtils.isEmpty(pass_member_Id))
                json.put("pass_member_id", pass_member_Id);

            postJsonOa("1137", json);

        } catch (JSONException e) {

        }

    }

    @Override
    public void onSuccess(String json, int tag) {
        if (listener != null) {
            listener.onAudited();
        }
    }

    @Override
    public void onError(String error, int status, int s) {
        if (listener != null) {
            listener.onError(error, status);
        }
    }

    public interface ApproveAuditListener {
        void onError(String error, int status);

        void onAudited();
    }
}
