package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Adds a comment under a work report (operation "1084").
 */
public class ReportSendPresenter extends HttpBiz {
    private ReportSendView listener;

    public ReportSendPresenter(ReportSendView listener) {
        this.listener = listener;
    }

    public interface ReportSendView {
        void onSendSuccess();

        void showError(String error, int errorCode);
    }

    /**
     * The comment text is left out when empty.
     */
    public void sendComment(String id, String content) {
        try {
            JSONObject json = baseJson(ConfigPrefs.getInstance().getCompanyId());
            putText(json, "id", id);
            putText(json, "content", content);
            postJsonOa("1084", json);
        } catch (JSONException e) {
        }
    }

    /**
     * key and company_id, each left out when empty.
     */
    private static JSONObject baseJson(String companyId) throws JSONException {
        JSONObject json = new JSONObject();
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
            json.put("key", prefs.getCurrentTokenInfo());
        }
        if (!TextUtils.isEmpty(companyId)) {
            json.put("company_id", companyId);
        }
        return json;
    }

    private static void putText(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.onSendSuccess();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.showError(content, requestCode);
        }
    }
}
