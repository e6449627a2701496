package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Saves the order of the company policies (operation "1108").
 */
public class PolicyReadStatusPresenter extends HttpBiz {
    private PolicyReadStatusCallback listener;

    public PolicyReadStatusPresenter(PolicyReadStatusCallback listener) {
        this.listener = listener;
    }

    public interface PolicyReadStatusCallback {
        void onOrderSaved();

        void onError(String error, int code);
    }

    /**
     * The policy ids go in their new order as an array under "ids".
     */
    public void submitPolicyIds(List<String> ids) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
                json.put("key", prefs.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(prefs.getCompanyId())) {
                json.put("company_id", prefs.getCompanyId());
            }
            if (ids != null && ids.size() > 0) {
                JSONArray array = new JSONArray();
                for (String item : ids) {
                    array.put(item);
                }
                json.put("ids", array);
            }
            postJsonOa("1108", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.onOrderSaved();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.onError(content, requestCode);
        }
    }
}
