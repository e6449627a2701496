/*
 * Loads the new-order message list. getClient posts only the session token to its path, and
 * onSuccess turns a non-empty reply into MessageBoxOrderMessageListBean items through
 * OrderMessageTypeToken. Errors are passed to onError with cmd as the code.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;
import android.util.Log;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.MessageBoxOrderMessageListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单消息
 */
public class OrderMessageApi extends HttpBiz {
    public interface OrderMessageCallback {
        void onOrderMessages(List<MessageBoxOrderMessageListBean> messages);

        void onError(String error, int errno);
    }

    private OrderMessageCallback listener;

    public OrderMessageApi(OrderMessageCallback _listener) {
        listener = _listener;
    }

    /**
     * 订单通知
     */
    public void getClient() {
        JSONObject postJson = new JSONObject();
        // A JSONException while building the body means nothing is posted and the listener hears
        // nothing.
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Communication/Message/newOrderMessageList", postJson);
        } catch (JSONException e) {

        }
    }


    @Override
    public void onSuccess(String response, int from) {
        // Because of the string concatenation, a null reply is logged as text instead of failing
        // the log call.
        Log.e("订单消息结果", response + "   ---");
        // A null or empty reply stops here without any callback.
        if (!TextUtils.isEmpty(response)) {
            List<MessageBoxOrderMessageListBean> children = parseJsonList(response, new OrderMessageTypeToken(this).getType());
            if (listener != null) {
                listener.onOrderMessages(children);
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
