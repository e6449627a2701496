package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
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
        void onPaySuccess();

        void showError(String message, int status);
    }

    /**
     * Receivers and informed people are comma-joined member ids; pictures go under "pic", attachments as name/url objects under "attach".
     */
    public void publish(String title, String content, String receiverIds, String informIds, List<String> pictures,
            List<OAAnnexBean> annexes) {
        try {
            JSONObject json = baseJson(ConfigPrefs.getInstance().getCompanyId());
            putText(json, "title", title);
            putText(json, "content", content);
            putText(json, "receiver_ids", receiverIds);
            putText(json, "notice_ids", informIds);
            if (pictures != null && pictures.size() > 0) {
                JSONArray array = new JSONArray();
                for (String picture : pictures) {
                    array.put(picture);
                }
                json.put("pic", array);
            }
            if (annexes != null && annexes.size() > 0) {
                JSONArray array = new JSONArray();
                for (OAAnnexBean annex : annexes) {
                    JSONObject item = new JSONObject();
                    item.put("name", annex.name);
                    item.put("url", annex.url);
                    array.put(item);
                }
                json.put("attach", array);
            }
            postJsonOa("1080", json);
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
            listener.onPaySuccess();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.showError(content, requestCode);
        }
    }
}
