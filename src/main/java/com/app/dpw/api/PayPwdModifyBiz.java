/*
 * Changes the payment password by posting the old and new values to the main API host. The request
 * is keyed with ConfigPrefs' current token code, and the outcome goes to a PayPwdModifyListener.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

public class PayPwdModifyBiz extends HttpBiz {

    private PayPwdModifyListener listener;

    public interface PayPwdModifyListener {

        void onComplete();

        void onError(String content, int errorCode);

    }

    public PayPwdModifyBiz(PayPwdModifyListener listener) {
        this.listener = listener;
    }

    /**
     * The parameter order is new then old, the reverse of PayPwdUpdateBiz.updatePayPwd, so callers
     * must match this signature.
     */
    public void modifyPayPwd(String newPayPwd, String oldPayPwd) {
        JSONObject jdata;
        try {
            jdata = new JSONObject();
            jdata.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jdata.put("newpaypwd", newPayPwd);
            jdata.put("oldpaypwd", oldPayPwd);
            // Inside the try, so a JSONException is logged and nothing is sent; no listener method
            // follows.
            super.postJson("index.php?act=member_account&op=modipaypwd", jdata);
        } catch (JSONException e) {
            LogUtils.log(PayPwdModifyBiz.class, e.getMessage());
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
            listener.onError(content, requestCode);
        }
    }

}
