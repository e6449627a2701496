package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OARosterDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one company member's roster card (operation "1026"); without a member id the server answers the signed-in user's own card.
 */
public class RosterDetailPresenter extends HttpBiz {
    private RosterDetailView listener;

    public RosterDetailPresenter(RosterDetailView listener) {
        this.listener = listener;
    }

    public interface RosterDetailView {
        void showDetails(OARosterDetailsBean bean);

        void showError(String error, int code);
    }

    /**
     * member_id is left out when empty.
     */
    public void loadDetails(String memberId) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
                json.put("key", prefs.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(prefs.getCompanyId())) {
                json.put("company_id", prefs.getCompanyId());
            }
            if (!TextUtils.isEmpty(memberId)) {
                json.put("member_id", memberId);
            }
            postJsonOa("1026", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.showDetails(parseJson(content, OARosterDetailsBean.class));
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.showError(content, requestCode);
        }
    }
}
