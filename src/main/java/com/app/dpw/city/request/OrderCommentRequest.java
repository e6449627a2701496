/*
 * Posts a buyer's appraisal and comment for an order to the comment-add endpoint with the current
 * token. Success is reported for any non-null response without reading it, and errors pass on
 * message and code with the third argument dropped.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单评论请求
 */
public class OrderCommentRequest extends HttpBiz {

    public interface OrderCommentListener {
        void onSuccess();
        void onError(String message, int code);
    }

    private OrderCommentListener listener;

    public OrderCommentRequest(OrderCommentListener listener) {
        this.listener = listener;
    }

    public void submitOrderComment(String orderId, String appraise, String comment) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("order_id", orderId);
            json.put("appraise", appraise);
            json.put("comment", comment);
            postJsonRun("Store/MemberOrder/commentAdd", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        // A null response produces no callback.
        if (listener != null && response != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
