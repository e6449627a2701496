/*
 * Updates the payment password through the service host, sending the old and new values with
 * getStoreKey() as the key, and notifies a PayPwdUpdateListener.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.library.utils.LogUtils;

public class PayPwdUpdateBiz extends HttpBiz {

    private PayPwdUpdateListener listener;

    public interface PayPwdUpdateListener {

        void onComplete();

        void onError(String content, int errorCode);

    }

    public PayPwdUpdateBiz(PayPwdUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Takes old then new, unlike PayPwdModifyBiz.modifyPayPwd, which takes new first.
     */
    public void updatePayPwd(String oldPayPwd, String newPayPwd) {
        JSONObject jdata = new JSONObject();
        try {
            jdata.put("key", getStoreKey());
            jdata.put("oldpaypwd", oldPayPwd);
            jdata.put("newpaypwd", newPayPwd);
            // Sent only if every put succeeded; a JSONException is logged and no callback follows.
            super.postJsonRun("Member/Account/updatePayPwd", jdata);
        } catch (JSONException e) {
            LogUtils.log(PayPwdUpdateBiz.class, e.getMessage());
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
            // The listener gets the error code, which ResponseCallback passes as the second
            // argument.
            listener.onError(content, requestCode);
        }
    }

}
