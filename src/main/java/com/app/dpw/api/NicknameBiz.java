/*
 * Updates the nickname through the service host, with getStoreKey() as the key in both the body
 * and the header, and tells a NicknameListener when done.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.library.utils.LogUtils;

public class NicknameBiz extends HttpBiz {

    private NicknameListener listener;

    public interface NicknameListener {

        void onComplete();

        void onError(String content, int errorCode);

    }

    public NicknameBiz(NicknameListener listener) {
        this.listener = listener;
    }

    public void updateNickname(String nickName) {
        JSONObject jdata = new JSONObject();
        try {
            jdata.put("key", getStoreKey());
            jdata.put("nickname", nickName);
            // Reached only when both puts succeed; otherwise the error is logged and no request or
            // callback happens.
            super.postJsonRun("Member/Account/updateNickname", jdata);
        } catch (JSONException e) {
            LogUtils.log(NicknameBiz.class, e.getMessage());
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
            // Passes on the second argument, which ResponseCallback fills with the error code.
            listener.onError(content, requestCode);
        }
    }
}
