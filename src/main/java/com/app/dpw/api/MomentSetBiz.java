/*
 * Sends a member's moment visibility settings to the service host. The raw reply and its request
 * code go straight to a MomentSetListener.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.library.utils.LogUtils;

public class MomentSetBiz extends HttpBiz {

    private MomentSetListener listener;

    public interface MomentSetListener {

        void onSuccess(String content, int requestCode);

        void onError(String content, int errorCode);
    }

    public MomentSetBiz(MomentSetListener listener) {
        this.listener = listener;
    }

    public void setMomentPrivacy(String memberId, String momentMyOpen, String momentFriendOpen) {
        JSONObject jdata = new JSONObject();
        try {
            // All four fields are put without checks; a null value makes JSONObject remove that
            // key, so the field is simply absent from the body.
            jdata.put("key", getMemberKey());
            jdata.put("member_id", memberId);
            jdata.put("moment_my_open", momentMyOpen);
            jdata.put("moment_friend_open", momentFriendOpen);
        } catch (JSONException e) {
            LogUtils.log(MomentSetBiz.class, e.getMessage());
        }
        super.postJsonRun("Communication/Index/member_momentSet", jdata);

    }


    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            // Unlike the other listeners in this package, this one gets the content unparsed, for
            // the caller to interpret.
            listener.onSuccess(content, requestCode);
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.onError(content, requestCode);
        }
    }
}
