/*
 * Fetches a token string. getClient posts the current token to Communication/Index/getToken, and
 * onSuccess extracts the "token" field for the callback. This is the only request in the package
 * that turns an unreadable success body into an error: onSuccess reroutes it to its own onError
 * with code 500.
 */
package com.app.dpw.api;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RongTokenRequest extends HttpBiz {

    public interface RongTokenCallback {
        void onSuccess(String token);

        void onError(String errorMessage, int errorCode);
    }

    private RongTokenCallback callback;

    public RongTokenRequest(RongTokenCallback _callback) {
        this.callback = _callback;
    }

    public void getClient() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
        } catch (JSONException e) {
            LogUtils.error(RongTokenRequest.class, e.getMessage());
        }
        // Sent outside the try, so the request still goes out if adding the key threw.
        postJsonRun("Communication/Index/getToken", jsonObject);
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        if (null != callback) {
            JSONObject object = null;
            try {
                object = new JSONObject(response);
                if (null != callback) {
                    // optString gives "" when "token" is missing, and that "" is still reported
                    // through onSuccess.
                    String token = object.optString("token").toString();
                    callback.onSuccess(token);
                }
            } catch (JSONException e) {
                LogUtils.error(CheckVerificationCode.class, e.getMessage());
                // A body that is not a JSON object becomes an error carrying the no_content_data
                // string and code 500. onError then drops resultCode, so the caller sees only the
                // message and 500.
                onError(App.getInstance().getString(R.string.no_content_data), 500, resultCode);
            }
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }
    }
}
