/*
 * Submits a member's identity verification, posted as JSON: name, home address, ID number and four
 * picture fields. Unlike the address requests, it authenticates with getCurrentTokenInfo rather
 * than the token code. On success the callback is told only that the call completed.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberAuth extends HttpBiz {
    private MemberAuthCallback listener;

    public MemberAuth(MemberAuthCallback listener) {
        this.listener = listener;
    }

    /**
     * Every argument is put as given, with no emptiness checks. The picture parameters are
     * strings, so this request carries whatever text the caller passes for them, not image bytes.
     */
    public void memberAuth(String name, String home_address, String id_card, String id_front_pic,
                           String id_back_pic, String hand_front_pic, String hand_back_pic) {
        JSONObject json=new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("name",name);
            json.put("home_address",home_address);
            json.put("id_card",id_card);
            json.put("id_front_pic",id_front_pic);
            json.put("id_back_pic",id_back_pic);
            json.put("hand_front_pic",hand_front_pic);
            json.put("hand_back_pic",hand_back_pic);
            postJson("index.php?act=member_auth&op=memberAuth",json);
        } catch (JSONException e) {
        }

    }

    @Override
    public void onError(String error, int errorCode, int reqCode) {
        if (listener != null)
            listener.onError(error, errorCode);
    }

    @Override
    public void onSuccess(String data, int successCode) {
        if (listener != null)
            listener.onSuccess();
    }


    public static interface MemberAuthCallback {
        public void onSuccess();

        public void onError(String error, int errorCode);
    }
}
