/*
 * Fetches one of three message lists for the session: delivery notices, refund notices or order
 * receipts. Each request posts only the session token to its own path. All three share one
 * onSuccess, which parses every reply as a list of MessageBoxDeliveryNoticeBean, so the refund and
 * receipt lists are read with that same bean type. onDeliveryMessages gets no marker of which
 * request a list came from, so a caller that issues more than one keeps track itself.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;
import android.util.Log;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.MessageBoxDeliveryNoticeBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配送通知消息
 */
public class DeliveryMessageApi extends HttpBiz {
    public interface DeliveryMessageCallback {
        void onDeliveryMessages(List<MessageBoxDeliveryNoticeBean> messages);

        void onError(String error, int errno);
    }

    private DeliveryMessageCallback listener;

    public DeliveryMessageApi(DeliveryMessageCallback _listener) {
        listener = _listener;
    }

    public void getClient() {
        JSONObject postJson = new JSONObject();
        // A JSONException here means nothing is posted and no callback fires.
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Communication/Message/deliveryMessageList", postJson);
        } catch (JSONException e) {

        }
    }

    /**
     * 退款消息
     */
    public void loadDrawbackMessages() {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Communication/Message/drawbackMessageList", postJson);
        } catch (JSONException e) {

        }
    }

    /**
     * 订单回执
     */
    public void loadReceiptConfirmMessages() {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Communication/Message/receiptConfirmMessageList", postJson);
        } catch (JSONException e) {

        }
    }


    @Override
    public void onSuccess(String response, int from) {
        Log.e("消息详情", response);
        // An empty or null reply ends here, and neither callback method is called.
        if (!TextUtils.isEmpty(response)) {
            // The TypeToken subclass carries List<MessageBoxDeliveryNoticeBean>, so the element
            // type survives erasure when parseJsonList reads the reply.
            List<MessageBoxDeliveryNoticeBean> children = parseJsonList(response, new DeliveryMessageTypeToken(this).getType());
            if (listener != null) {
                listener.onDeliveryMessages(children);
            }
        }
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null) {
            listener.onError(error, cmd);
        }
    }
}
