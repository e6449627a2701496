/*
 * Fetches the refund applications a seller has received. getClient posts the session token to the
 * refund-application list path. A non-empty reply is parsed into MessageBoxRefundReasonBean items
 * through RefundReasonTypeToken and handed to onRefundReasons. Errors are forwarded to onError.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;
import android.util.Log;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.MessageBoxRefundReasonBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卖家收到的退款申请
 */
public class RefundApplyMessageApi extends HttpBiz {
    public interface RefundApplyMessageCallback {
        void onRefundReasons(List<MessageBoxRefundReasonBean> reasons);

        void onError(String error, int errno);
    }

    private RefundApplyMessageCallback listener;

    public RefundApplyMessageApi(RefundApplyMessageCallback _listener) {
        listener = _listener;
    }

    public void getClient() {
        JSONObject postJson = new JSONObject();
        // If building the body throws, no request is made and neither callback fires.
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Communication/Message/drawbackApplyMessageList", postJson);
        } catch (JSONException e) {

        }
    }


    @Override
    public void onSuccess(String response, int from) {
        Log.e("卖家收到的退款申请", response);
        // An empty or null reply is dropped, so onRefundReasons is only called after a parse.
        if (!TextUtils.isEmpty(response)) {
            // The token subclass keeps List<MessageBoxRefundReasonBean> as the target type, which
            // erasure would otherwise lose.
            List<MessageBoxRefundReasonBean> children = parseJsonList(response, new RefundReasonTypeToken(this).getType());
            if (listener != null) {
                listener.onRefundReasons(children);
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
