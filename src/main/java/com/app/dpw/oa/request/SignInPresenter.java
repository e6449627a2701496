package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OASignInSelfBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the signed-in member's sign-in card for today: name, avatar and count (operation "1034").
 */
public class SignInPresenter extends HttpBiz {
    private SignInView listener;

    public SignInPresenter(SignInView listener) {
        this.listener = listener;
    }

    public interface SignInView {
        void onSignInLoaded(OASignInSelfBean bean);

        void onError(String message, int code);
    }

    /**
     * Sends key and company_id only.
     */
    public void loadSignInSelf() {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
                json.put("key", prefs.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(prefs.getCompanyId())) {
                json.put("company_id", prefs.getCompanyId());
            }

            postJsonOa("1034", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.onSignInLoaded(parseJson(content, OASignInSelfBean.class));
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.onError(content, requestCode);
        }
    }
}
