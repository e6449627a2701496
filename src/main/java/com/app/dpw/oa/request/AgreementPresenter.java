package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the company agreement (operation "1106").
 */
public class AgreementPresenter extends HttpBiz {
    private AgreementCallback listener;

    public AgreementPresenter(AgreementCallback listener) {
        this.listener = listener;
    }

    public interface AgreementCallback {
        void onAgreed();

        void onError(String error, int code);
    }

    /**
     * The agreement text is left out when empty.
     */
    public void submitAgreement(String agreement) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
                json.put("key", prefs.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(prefs.getCompanyId())) {
                json.put("company_id", prefs.getCompanyId());
            }
            if (!TextUtils.isEmpty(agreement)) {
                json.put("agreement", agreement);
            }
            postJsonOa("1106", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.onAgreed();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.onError(content, requestCode);
        }
    }
}
