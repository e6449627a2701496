package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the signed-in member's own roster card (operation "1027").
 */
public class RosterModifyPresenter extends HttpBiz {
    private RosterModifyView listener;

    public RosterModifyPresenter(RosterModifyView listener) {
        this.listener = listener;
    }

    public interface RosterModifyView {
        void onSaved();

        void showError(String error, int code);
    }

    /**
     * Empty fields are left out.
     */
    public void submit(String name, String gender, String telephone, String address, String birthday, String urgentContact,
            String urgentContactNumber, String workTime, String graduateTime) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
                json.put("key", prefs.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(prefs.getCompanyId())) {
                json.put("company_id", prefs.getCompanyId());
            }
            if (!TextUtils.isEmpty(name)) {
                json.put("name", name);
            }
            if (!TextUtils.isEmpty(gender)) {
                json.put("gender", gender);
            }
            if (!TextUtils.isEmpty(telephone)) {
                json.put("telephone", telephone);
            }
            if (!TextUtils.isEmpty(address)) {
                json.put("address", address);
            }
            if (!TextUtils.isEmpty(birthday)) {
                json.put("birthday", birthday);
            }
            if (!TextUtils.isEmpty(urgentContact)) {
                json.put("urgent_contact", urgentContact);
            }
            if (!TextUtils.isEmpty(urgentContactNumber)) {
                json.put("urgent_contact_number", urgentContactNumber);
            }
            if (!TextUtils.isEmpty(workTime)) {
                json.put("work_time", workTime);
            }
            if (!TextUtils.isEmpty(graduateTime)) {
                json.put("graduate_time", graduateTime);
            }
            postJsonOa("1027", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.onSaved();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.showError(content, requestCode);
        }
    }
}
