/*
 * Checks a verification code. The two arguments are posted to the vcRegCheck path with no session
 * token. A non-null reply is parsed into a UserInfo for the callback, and errors go to onError.
 */
package com.app.dpw.city.request;

import android.util.SparseArray;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class VcRegCheckApi extends HttpBiz {
    public interface VcRegCheckCallback {
        void onUserInfo(UserInfo info);

        void onError(String error, int errno);
    }

    private VcRegCheckCallback listener;

    private SparseArray<String> pendingNames = new SparseArray<String>();
    private SparseArray<String> pendingValues = new SparseArray<String>();

    public VcRegCheckApi(VcRegCheckCallback _listener) {
        listener = _listener;
    }

    public void checkVerificationCode(String account, String code) {
        JSONObject postJson = new JSONObject();
        // A JSONException here means nothing is posted and the callback is never reached.
        try {
            postJson.put("vc", account);
            postJson.put("huid", code);
            postJsonRun("Home/Member/vcRegCheck", postJson);

        } catch (JSONException e){

        }
    }

    @Override
    public void onSuccess(String response, int cmd) {
        // Only a null reply is filtered out; an empty string still goes to parseJson.
        if (listener != null && response != null) {
            UserInfo info = parseJson(response, UserInfo.class);
            listener.onUserInfo(info);
        }
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null) {
            listener.onError(error, cmd);
        }
    }
}
