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
 * Saves an edited company policy (operation "1103").
 */
public class PolicyEditPresenter extends HttpBiz {
    private PolicyEditCallback listener;

    public PolicyEditPresenter(PolicyEditCallback listener) {
        this.listener = listener;
    }

    public interface PolicyEditCallback {
        void onPaySuccess();

        void onError(String error, int code);
    }

    /**
     * Sends the same fields as a release, plus the policy id.
     */
    public void submitPolicyEdit(String id, String title, String content, List<String> pictures, List<OAAnnexBean> annexes) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
                json.put("key", prefs.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(prefs.getCompanyId())) {
                json.put("company_id", prefs.getCompanyId());
            }
            if (!TextUtils.isEmpty(id)) {
                json.put("id", id);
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
            postJsonOa("1103", json);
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
