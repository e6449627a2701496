package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAgreementBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the company agreement (operation "1105").
 */
public class PolicyContentPresenter extends HttpBiz {
    private PolicyContentCallback listener;

    public PolicyContentPresenter(PolicyContentCallback listener) {
        this.listener = listener;
    }

    public interface PolicyContentCallback {
        void onAgreementLoaded(OAAgreementBean bean);

        void onError(String error, int code);
    }

    /**
     * Sends key and company_id only.
     */
    public void requestAgreement() {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
                json.put("key", prefs.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(prefs.getCompanyId())) {
                json.put("company_id", prefs.getCompanyId());
            }

            postJsonOa("1105", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.onAgreementLoaded(parseJson(content, OAAgreementBean.class));
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.onError(content, requestCode);
        }
    }
}
