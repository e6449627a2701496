/*
 * Posts a logout request carrying the stored token. On success the raw response string and request
 * code go to the listener, and on failure the error message and code do. Nothing is parsed, and no
 * local session data is changed here.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退出登录
 */
public class LogoutApi extends HttpBiz {
    private LogoutListener listener;

    public LogoutApi(LogoutListener listener) {
        this.listener = listener;
    }

    public void getClient() {
        JSONObject ob = new JSONObject();
        try {
            ob.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Member/Member/logout", ob);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // An empty or null result still reaches the listener here, unlike the siblings that check
        // for emptiness.
        if (listener != null)
            listener.onSuccess(result, requestCode);
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null)
            listener.onError(strMsg, ret);
    }

    public interface LogoutListener {
        void onSuccess(String result, int requestCode);

        void onError(String strMsg, int ret);
    }
}
