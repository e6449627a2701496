/*
 * Sends the nearby, meminfo_to_stranger and receive_msg_from_stranger settings to Index/memberSet,
 * along with the getMemberKey key. Success reaches the listener with no data, and errors arrive as
 * message and status code.
 */
package com.app.dpw.api;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberSettings extends HttpBiz {

    private MemberSettingsCallback listener;

    public MemberSettings(MemberSettingsCallback listener) {
        this.listener = listener;
    }

    public void updateMemberSettings(int nearby, int meminfoToStranger, int receiveMsgFromStranger) {
        JSONObject json = new JSONObject();
        try {
            // The three ints are stored as JSON numbers, not strings, and go out unchecked with
            // whatever values the caller chose.
            json.put("nearby",nearby);
            json.put("meminfo_to_stranger",meminfoToStranger);
            json.put("receive_msg_from_stranger",receiveMsgFromStranger);
            json.put("key",getMemberKey());
        } catch (JSONException e) {
            LogUtils.error(MemberSettings.class, e.getMessage());
        }
        // This call runs after the try, so the post goes out even if a put failed.
        postJsonRun("Index/memberSet", json);
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface MemberSettingsCallback {
        void onSuccess();

        void onError(String message, int statusCode);
    }
}
