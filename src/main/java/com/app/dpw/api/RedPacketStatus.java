/*
 * Updates the status of a red packet by posting its id, an optional message and the getMemberKey
 * key to Communication/RedPacket/rpStatus. The response is parsed into a RedPacket for the
 * listener, and errors come through as message and status code.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.bean.RedPacket;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketStatus extends HttpBiz {

    private RedPacketStatusCallback listener;

    public RedPacketStatus(RedPacketStatusCallback listener) {
        this.listener = listener;
    }

    public void updateRedPacketStatus(String id, String msg) {
        JSONObject json = new JSONObject();
        try {
            // id and msg are each sent only when non-empty, so with both empty the body holds just
            // the key. The post follows even after a logged JSONException.
            if (!TextUtils.isEmpty(id)) {
                json.put("id", id);
            }
            if (!TextUtils.isEmpty(msg)) {
                json.put("msg", msg);
            }
            json.put("key",getMemberKey());
        } catch (JSONException e) {
            LogUtils.error(RedPacketStatus.class, e.getMessage());
        }
        postJsonRun("Communication/RedPacket/rpStatus", json);
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener && null != listener) {
            // parseJson maps the response onto RedPacket, and the listener receives whatever that
            // call returns.
            RedPacket data = parseJson(jsonString, RedPacket.class);
            listener.onSuccess(data);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface RedPacketStatusCallback {
        void onSuccess(RedPacket data);

        void onError(String message, int statusCode);
    }
}
