/*
 * Sets a new login password through the service host without sending the old one, uses
 * getStoreKey() as the key, and notifies a PwdUpdateListener.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.library.utils.LogUtils;

public class PwdUpdateBiz extends HttpBiz {

    private PwdUpdateListener listener;

    public interface PwdUpdateListener {

        void onComplete();

        void onError(String content, int errorCode);

    }

    public PwdUpdateBiz(PwdUpdateListener listener) {
        this.listener = listener;
    }

    public void updatePwd(String newPwd) {
        JSONObject jdata = new JSONObject();
        try {
            jdata.put("key", getStoreKey());
            jdata.put("newpwd", newPwd);
            // Skipped when a put throws; in that case no listener method runs.
            super.postJsonRun("Member/Account/updatePwd", jdata);
        } catch (JSONException e) {
            LogUtils.log(PwdUpdateBiz.class, e.getMessage());
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (null != listener) {
            listener.onComplete();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (null != listener) {
            // Forwards the error code that ResponseCallback passes second.
            listener.onError(content, requestCode);
        }
    }

}
