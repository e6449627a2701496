/*
 * Loads the member's strangerList. getClient posts the current token to
 * Communication/Friends/strangerList. onSuccess parses the whole response as a list of UserInfo
 * through StrangerTypeToken for the callback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.UserInfo;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StrangerListRequest extends HttpBiz {

    public interface StrangerListCallback {
        void onSuccess(List<UserInfo> datas);

        void onError(String errorMessage, int errorCode);
    }

    private StrangerListCallback callback;

    public StrangerListRequest(StrangerListCallback _callback) {
        this.callback = _callback;
    }

    public void getClient() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJsonRun("Communication/Friends/strangerList", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        if (null != callback) {
            // No wrapper field is read, so the body must be the JSON array itself.
            // StrangerTypeToken supplies the List<UserInfo> element type.
            List<UserInfo> datas = parseJsonList(response, new StrangerTypeToken(this).getType());
            callback.onSuccess(datas);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        if (null != callback) {
            // Only the message and error code reach the caller; resultCode is dropped.
            callback.onError(errorMsg, errorCode);
        }

    }
}
