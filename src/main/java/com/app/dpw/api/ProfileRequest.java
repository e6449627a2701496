/*
 * Loads a member's profile. loadProfile posts the member_id and a key to the member profile
 * endpoint through postJson. onSuccess maps the whole response onto a ProfileInfo for the
 * callback, and errors are forwarded as message and code.
 */
package com.app.dpw.api;

import com.app.dpw.bean.ProfileInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileRequest extends HttpBiz{

    public interface ProfileCallback{
        void onSuccess(ProfileInfo info);

        void onError(String errorMessage, int errorCode);
    }

    private ProfileCallback callback;

    public ProfileRequest(ProfileCallback _callback) {
        this.callback = _callback;
    }

    public void loadProfile(String member_id) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("member_id", member_id);
            // This key comes from getMemberKey() rather than ConfigPrefs, unlike most requests in this
            // package.
            jsonObject.put("key", getMemberKey());
            postJson("index.php?act=member&op=profile", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        if (null != callback) {
            // The full response body becomes the ProfileInfo; no field is extracted first.
            ProfileInfo info = parseJson(response, ProfileInfo.class);
            callback.onSuccess(info);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        if (null != callback) {
            // resultCode is not passed on, only the message and error code.
            callback.onError(errorMsg, errorCode);
        }
    }
}
