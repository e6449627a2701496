/*
 * Submits a refund application for an order, with a message and optional images. applyRefund posts
 * the token, the order id, the message and the image array; the reply then reaches onApplied or
 * onError through the HttpBiz callbacks.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefundApplyRequest extends HttpBiz {


    public RefundApplyRequest(RefundApplyListener l) {
        listener = l;
    }

    private RefundApplyListener listener;

    public void applyRefund(String refundOrderId, String msg, JSONArray images) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // A null order id or a null image array leaves that key out of the body instead of
            // sending it.
            if (refundOrderId != null) {
                jsonObject.put("order_id", refundOrderId);
            }
            jsonObject.put("msg", msg);
            if (images != null) {
                jsonObject.put("img", images);
            }
            postJsonRun("Store/MemberOrder/drawbackApply", jsonObject);
        } catch (JSONException e) {
        }

    }

    @Override
    public void onSuccess(String result, int biz) {
        // Only a non-null result counts as success; the body itself is never parsed.
        if (listener != null && result != null) {
            listener.onApplied();

        }
    }

    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
    }


    public interface RefundApplyListener {
        public void onApplied();

        public void onError(String info, int biz);
    }
}
