/*
 * Sends a real-name authentication invitation: inviteAuth posts a body with the token and target
 * id, and the result reaches the view through onInviteSuccess or onInviteError.
 */
package com.app.dpw.group.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发起实名认证
 */
public class ShopGroupRequester extends HttpBiz {
    private RealNameNoticeCallback view;

    //发起实名认证通知
    public void inviteAuth(String group_id) {
        JSONObject m = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            // Unlike the other requests here, the token is added only when non-empty, so an empty
            // token sends a body without key.
            if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
                m.put("key", prefs.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(group_id)) {
                // The group_id argument goes out under member_id.
                m.put("member_id", group_id);
            }
            postJsonRun("Communication/Message/inviteAuth", m);
        } catch (JSONException e) {
        }
    }

    /**
     * Success ignores the response body.
     */
    @Override
    public void onSuccess(String data, int requestCode) {
        if (view != null) {
            view.onInviteSuccess();
        }
    }

    @Override
    public void onError(String message, int requestCode, int errorNo) {
        if (view != null) {
            view.onInviteError(message, requestCode);
        }
    }

    public ShopGroupRequester(RealNameNoticeCallback view) {
        this.view = view;
    }

    public interface RealNameNoticeCallback {

        void onInviteSuccess();

        void onInviteError(String message, int requestCode);
    }
}
