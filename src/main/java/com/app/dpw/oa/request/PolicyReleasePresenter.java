package com.app.dpw.oa.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Publishes a company policy (operation "1100").
 */
public class PolicyReleasePresenter extends HttpBiz {
    private PolicyReleaseCallback listener;

    public PolicyReleasePresenter(PolicyReleaseCallback listener) {
        this.listener = listener;
    }

    public interface PolicyReleaseCallback {
        void onReleased();

        void onError(String error, int code);
    }

    /**
     * Pictures go as an array under "pic", attachments as name/url objects under "file"; empty values are left out.
     */
    public void releasePolicy(String title, String content, List<String> pictures, List<OAAnnexBean> annexes) {
        try {
            JSONObject json = OaJson.baseJson(ConfigPrefs.getInstance().getCompanyId());
            OaJson.putText(json, "title", title);
            OaJson.putText(json, "content", content);
            OaJson.putFiles(json, pictures, annexes, "file");
            postJsonOa("1100", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.onReleased();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.onError(content, requestCode);
        }
    }
}
