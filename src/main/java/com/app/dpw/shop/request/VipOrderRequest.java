/*
 * Places a VIP order: orderVip posts the token, the order type, the VIP id and the price, and
 * onSuccess parses the reply into an OrderVip for the VipOrderCallback.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.OrderVip;

import org.json.JSONException;
import org.json.JSONObject;

public class VipOrderRequest extends HttpBiz {
    private VipOrderCallback listener;

    public VipOrderRequest(VipOrderCallback listener) {
        this.listener = listener;
    }

    public void orderVip(String type, int vipId, float price) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("type", type);
            jsonObject.put("vipid", vipId);
            // JSONObject has no float overload, so price is widened to double before it is stored.
            jsonObject.put("price", price);
            postJsonRun("Member/Member/orderVIP", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String response, int tag) {
        if (listener != null) {
            OrderVip bean = parseJson(response, OrderVip.class);
            // The parsed bean is forwarded without a null check, unlike the article requests.
            listener.onSuccess(bean);
        }
    }

    @Override
    public void onError(String error, int errorCode, int tag) {
        if (listener != null) {
            listener.onError(error, errorCode);
        }
    }

    public interface VipOrderCallback {
        void onSuccess(OrderVip bean);

        void onError(String error, int errorCode);
    }
}
