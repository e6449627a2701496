package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.bean.ProfileInfo;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the business card fields of the signed-in member.
 */
public class ProfileApi extends HttpBiz {

    public interface ProfileCallback {
        void onEditSucceeded();
        void onRequestFailed(String error, int errorCode);
    }

    private ProfileCallback listener;

    public ProfileApi(ProfileCallback listener) {
        this.listener = listener;
    }

    public void updateProfile(ProfileInfo profile) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("name", profile.name);
            json.put("email", profile.email);
            json.put("edu_background", profile.edu_background);
            json.put("orgnize_name", profile.orgnize_name);
            json.put("company_name", profile.company_name);
            postJson("index.php?act=member&op=profile_edit", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            listener.onEditSucceeded();
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onRequestFailed(error, statusCode);
        }
    }
}
