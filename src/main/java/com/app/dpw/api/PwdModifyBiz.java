/*
 * Changes the login password on the main API host by posting the old and new values, keyed with
 * ConfigPrefs' current token code, then reports to a PwdModifyListener.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

public class PwdModifyBiz extends HttpBiz {

    private PwdModifyListener listener;

    public interface PwdModifyListener {

        void onComplete();

        void onError(String content, int errorCode);

    }

    public PwdModifyBiz(PwdModifyListener listener) {
        this.listener = listener;
    }

    /**
     * Takes old then new, the reverse order of PayPwdModifyBiz.modifyPayPwd.
     */
    public void modifyPwd(String oldPwd, String newPwd) {
        JSONObject jdata;
        try {
            jdata = new JSONObject();
            jdata.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jdata.put("newpwd", newPwd);
            jdata.put("oldpwd", oldPwd);
            // Posted only when all three puts succeed; a JSONException is logged and no listener
            // method runs.
            super.postJson("index.php?act=member_account&op=modipwd", jdata);
        } catch (JSONException e) {
            LogUtils.log(PwdModifyBiz.class, e.getMessage());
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
