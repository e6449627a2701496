/*
 * Sends buyer-side order changes, all to the same updateOrder endpoint. Each public method builds
 * a body with order_id and a fixed or given buyer_status, and the methods differ only in which
 * fields and values they put. The single listener receives the raw response for whichever action
 * was sent. A JSONException skips the post.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单操作请求
 */
public class OrderUpdateRequest extends HttpBiz {

    public interface OrderUpdateListener {
        void onSuccess(String response);
        void onError(String message, int code);
    }

    private OrderUpdateListener listener;

    public OrderUpdateRequest(OrderUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * 更新并删除订单
     */
    public void updateOrderAndDelete(String orderSn, String buyerStatus, String cancelMsg) {
        JSONObject json = new JSONObject();
        try {
            // Three methods take the key from getCurrentTokenCode; applyRefund below uses
            // getCurrentTokenInfo instead.
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("order_id", orderSn);
            // buyer_del "1" is sent only by this method, and buyer_status is supplied by the
            // caller.
            json.put("buyer_del", "1");
            json.put("buyer_status", buyerStatus);
            json.put("cancel_msg", cancelMsg);
            postJsonRun("Store/MemberOrder/updateOrder", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderSn, String cancelMsg) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("order_id", orderSn);
            // buyer_status is fixed at "0" with a cancel_msg and no buyer_del.
            json.put("buyer_status", "0");
            json.put("cancel_msg", cancelMsg);
            postJsonRun("Store/MemberOrder/updateOrder", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    public void confirmReceipt(String orderSn) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("order_id", orderSn);
            // buyer_status "4" is sent with no message field.
            json.put("buyer_status", "4");
            postJsonRun("Store/MemberOrder/updateOrder", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * 申请退款
     */
    public void applyRefund(String orderSn) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("order_id", orderSn);
            // This is the only method that sends drawback_status, as "2", paired with buyer_status
            // "7".
            json.put("drawback_status", "2");
            json.put("buyer_status", "7");
            postJsonRun("Store/MemberOrder/updateOrder", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        // One listener serves every method, so it cannot tell from the callback which action
        // produced the response.
        if (listener != null && response != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
