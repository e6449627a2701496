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
 * Publishes a company policy (operation "1100").
 */
public class PolicyReleasePresenter extends HttpBiz {
    private PolicyReleaseCallback listener;

    public PolicyReleasePresenter(PolicyReleaseCallback listener) {
        this.listener = listener;
    }

    public interface PolicyReleaseCallback {
        void onPaySuccess();

        void onError(String error, int code);
    }

    /**
     * Pictures go as an array under "pic", attachments as name/url objects under "file"; empty values are left out.
     */
    public void releasePolicy(String title, String content, List<String> pictures, List<OAAnnexBean> annexes) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
                json.put("key", prefs.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(prefs.getCompanyId())) {
                json.put("company_id", prefs.getCompanyId());
            }
            if (!TextUtils.isEmpty(title)) {
                json.put("title", title);
            }
            if (!TextUtils.isEmpty(content)) {
                json.put("content", content);
            }
            if (pictures != null && pictures.size() > 0) {
                JSONArray array = new JSONArray();
                for (String item : pictures) {
                    array.put(item);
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
                json.put("file", array);
            }
            postJsonOa("1100", json);
        } catch (JSONException e) {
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
            listener.onError(content, requestCode);
        }
    }
}
