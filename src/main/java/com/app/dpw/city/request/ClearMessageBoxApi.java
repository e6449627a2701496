/*
 * Asks the server to clear the message box for the current token and reports the outcome.
 * getClient posts the body, and the overridden callbacks forward success or the error message and
 * code to the ClearMessageBoxListener.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清空消息
 */
public class ClearMessageBoxApi extends HttpBiz {

    private ClearMessageBoxListener listener;

    public ClearMessageBoxApi(ClearMessageBoxListener listener) {
        this.listener = listener;
    }

    public void getClient() {
        JSONObject ob = new JSONObject();
        try {
            // The key is read from ConfigPrefs each time getClient runs, so it reflects whatever
            // token is stored at that moment.
            ob.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJsonRun("Communication/Message/clearMsgBox", ob);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // The response is not parsed. Any non-empty result counts as success, while an empty or
        // null one produces no callback at all.
        if (!TextUtils.isEmpty(result) && listener != null) {
            listener.onSuccess();

        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null) {
            listener.onError(strMsg, ret);
        }
    }

    public interface ClearMessageBoxListener {
        void onSuccess();

        void onError(String msg, int code);
    }
}
