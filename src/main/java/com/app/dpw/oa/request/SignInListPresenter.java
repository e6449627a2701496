package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OASignInListBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads the company's sign-ins of one day (operation "1035").
 */
public class SignInListPresenter extends HttpBiz {
    private SignInListView listener;

    public SignInListPresenter(SignInListView listener) {
        this.listener = listener;
    }

    public interface SignInListView {
        void onSignInListLoaded(List<OASignInListBean> list);

        void onError(String message, int code);
    }

    /**
     * date is yyyy-MM-dd; left out when empty.
     */
    public void loadSignInList(String date) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
                json.put("key", prefs.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(prefs.getCompanyId())) {
                json.put("company_id", prefs.getCompanyId());
            }
            if (!TextUtils.isEmpty(date)) {
                json.put("date", date);
            }
            postJsonOa("1035", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            List<OASignInListBean> list = parseJsonList(content, new SignInListTypeToken().getType());
            listener.onSignInListLoaded(list);
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.onError(content, requestCode);
        }
    }
}
