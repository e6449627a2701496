/*
 * Posts a gender change to the service host, keyed with getStoreKey(), and reports completion or
 * the error to a GenderListener.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.library.utils.LogUtils;

public class GenderBiz extends HttpBiz {

    private GenderListener listener;

    public interface GenderListener {

        void onComplete();

        void onError(String content, int errorCode);

    }

    public GenderBiz(GenderListener listener) {
        this.listener = listener;
    }

    public void updateGender(String gender) {
        JSONObject jdata = new JSONObject();
        try {
            jdata.put("key", getStoreKey());
            jdata.put("gender", gender);
            // Inside the try, so a failed put skips the request and no listener method follows.
            super.postJsonRun("Member/Account/updateGender", jdata);
        } catch (JSONException e) {
            LogUtils.log(GenderBiz.class, e.getMessage());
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
            // The second parameter is filled by ResponseCallback with the error code, and that is
            // what reaches the listener.
            listener.onError(content, requestCode);
        }
    }
}
