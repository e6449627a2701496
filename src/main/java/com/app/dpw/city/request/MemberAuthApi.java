/*
 * Submits a member's identity check. The name, ID card number, gender and an image value are
 * posted with the session token to the member-auth path. The raw reply or error text is then
 * forwarded to the MemberAuthCallback without being parsed.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员认证
 */
public class MemberAuthApi extends HttpBiz {
    public interface MemberAuthCallback {
        void onAuthSuccess(String msg, int errno);

        void onAuthError(String error, int errno);
    }

    private MemberAuthCallback listener;

    public MemberAuthApi(MemberAuthCallback _listener) {
        listener = _listener;
    }

    /**
     * Nothing is validated here, and a null argument makes JSONObject.put drop that key rather
     * than send it.
     */
    public void submitMemberAuth(String name, String id, String gender, String client) {
        JSONObject postJson = new JSONObject();
        // A JSONException skips the post, and the listener is never told.
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJson.put("name", name);
            postJson.put("id_card", id);
            postJson.put("gender", gender);
            postJson.put("img",client);


            postJsonRun("Member/Account/memberAuth", postJson);

        } catch (JSONException e) {

        }
    }


    @Override
    public void onSuccess(String response, int cmd) {
        // onAuthSuccess receives the unparsed reply string, with cmd as its second argument.
        if (listener != null)
            listener.onAuthSuccess(response, cmd);
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null)
            listener.onAuthError(error, cmd);
    }
}
