/*
 * Reads three member settings. getClient posts the key to Index/memberSetInfo. onSuccess pulls
 * three string fields out of the JSON response and hands them to the callback as separate
 * arguments. Unlike most requests here, the key comes from getStoreKey, and the post is sent
 * outside the try block.
 */
package com.app.dpw.api;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberSettingsRequest extends HttpBiz {

    public interface MemberSettingsCallback {
        void onSuccess(String nearby_show, String meminfo_to_stranger, String receive_msg_from_stranger);

        void onError(String errorMessage, int errorCode);
    }

    private MemberSettingsCallback callback;

    public MemberSettingsRequest(MemberSettingsCallback _callback) {
        this.callback = _callback;
    }

    public void getClient() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", getStoreKey());
        } catch (JSONException e) {
            LogUtils.error(MemberSettingsRequest.class, e.getMessage());
        }
        // This call sits outside the try, so the request is still sent if adding the key threw;
        // the body then has no "key".
        postJsonRun("Index/memberSetInfo", jsonObject);
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        try {
            // Throws JSONException if the body is not a JSON object. The catch below only prints
            // it, and neither callback method is called.
            JSONObject object = new JSONObject(response);
            if (null != callback) {
                // The response field "nearby" feeds the nearby_show argument. optString returns ""
                // for a missing field, so {"nearby":"1"} yields "1", "", "" for the three values.
                String nearby_show = object.optString("nearby").toString();
                String meminfo_to_stranger = object.optString("meminfo_to_stranger").toString();
                String receive_msg_from_stranger = object.optString("receive_msg_from_stranger").toString();
                callback.onSuccess(nearby_show, meminfo_to_stranger, receive_msg_from_stranger);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }
    }
}
