/*
 * Claims a red packet by id through Communication/RedPacket/rpAccept and hands the parsed
 * RedPacket to the listener. acceptRedPacket builds a JSON body with the packet id and the member
 * key. The overridden onSuccess turns the response data into a RedPacket through the inherited
 * parseJson.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.bean.RedPacket;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：AcceptRedPacket
 * 详细：领取红包接口
 */
public class AcceptRedPacket extends HttpBiz {
    public interface AcceptRedPacketListener {
        void onSuccess(RedPacket redPacket);

        void onError(String err, int statueCode);
    }

    private AcceptRedPacketListener listener;

    public AcceptRedPacket(AcceptRedPacketListener listener) {
        this.listener = listener;
    }

    public void acceptRedPacket(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null or empty ids are omitted from the body instead of being sent.
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put("id", id);
            }
            jsonObject.put("key", getMemberKey());

        } catch (JSONException e) {
            LogUtils.error(AcceptRedPacket.class, e.getMessage());
        }
        postJsonRun("Communication/RedPacket/rpAccept", jsonObject);
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            if (null != listener) {
                // The raw response data is converted to a RedPacket before the listener is called;
                // onError passes on only the message and status code, not state.
                RedPacket redPacket = parseJson(data, RedPacket.class);
                listener.onSuccess(redPacket);
            }
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
