package com.app.dpw.oa.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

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
            JSONObject json = OaJson.baseJson(ConfigPrefs.getInstance().getCompanyId());
            OaJson.putText(json, "id", id);
            OaJson.putText(json, "content", content);
            postJsonOa("1084", json);
        } catch (JSONException e) {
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
