package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a paid order (VIP goods or a new exclusive service) and hands back its id for payment.
 */
public class VipBuyApi extends HttpBiz {

    public interface VipBuyCallback {
        void onSuccess(String orderId);
        void onError(String error, int errorCode);
    }

    private VipBuyCallback listener;

    public VipBuyApi(VipBuyCallback listener) {
        this.listener = listener;
    }

    public void request(String id) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("id", id);
            postJson("index.php?act=member_vip&op=buy", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            listener.onSuccess(parseId(data));
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onError(error, statusCode);
        }
    }
    /**
     * The reply is either the bare order id or an object holding it as order_id.
     */
    private static String parseId(String data) {
        try {
            return new JSONObject(data).optString("order_id");
        } catch (JSONException e) {
            return data;
        }
    }
}
