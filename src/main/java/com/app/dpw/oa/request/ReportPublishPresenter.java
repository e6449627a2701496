package com.app.dpw.oa.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Sends a work report to its receivers and the people told of it (operation "1080").
 */
public class ReportPublishPresenter extends HttpBiz {
    private ReportPublishView listener;

    public ReportPublishPresenter(ReportPublishView listener) {
        this.listener = listener;
    }

    public interface ReportPublishView {
        void onPublished();

        void showError(String message, int status);
    }

    /**
     * Receivers and informed people are comma-joined member ids; pictures go under "pic", attachments as name/url objects under "attach".
     */
    public void publish(String title, String content, String receiverIds, String informIds, List<String> pictures,
            List<OAAnnexBean> annexes) {
        try {
            JSONObject json = OaJson.baseJson(ConfigPrefs.getInstance().getCompanyId());
            OaJson.putText(json, "title", title);
            OaJson.putText(json, "content", content);
            OaJson.putText(json, "receiver_ids", receiverIds);
            OaJson.putText(json, "notice_ids", informIds);
            OaJson.putFiles(json, pictures, annexes, "attach");
            postJsonOa("1080", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.onPublished();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.showError(content, requestCode);
        }
    }
}
