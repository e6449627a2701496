package com.app.dpw.api;

import com.app.dpw.bean.RedPacket;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a red packet for a member, paid from the wallet behind the pay password.
 */
public class RedPacketApi extends HttpBiz {

    public interface RedPacketCallback {
        void onSuccess(RedPacket redPacket);

        void onError(String error, int errorCode);
    }

    private RedPacketCallback listener;

    public RedPacketApi(RedPacketCallback listener) {
        this.listener = listener;
    }

    public void createRedPacket(String amount, String toMemberId, String payPassword) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("amount", amount);
            json.put("to_member_id", toMemberId);
            json.put("paypassword", payPassword);
            postJsonRun("Communication/RedPacket/rpSend", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            listener.onSuccess(parseJson(data, RedPacket.class));
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onError(error, statusCode);
        }
    }
}
