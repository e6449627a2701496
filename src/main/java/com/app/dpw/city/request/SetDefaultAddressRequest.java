/*
 * Marks one address as the default by posting its id with the current token. Any non-null response
 * is reported as success without being read.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置默认地址请求
 */
public class SetDefaultAddressRequest extends HttpBiz {

    public interface SetDefaultAddressListener {
        void onSuccess();
        void onError(String message, int code);
    }

    private SetDefaultAddressListener listener;

    public SetDefaultAddressRequest(SetDefaultAddressListener listener) {
        this.listener = listener;
    }

    public void setDefaultAddress(String addressId) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // addressId is put as given; a null value drops address_id from the body.
            json.put("address_id", addressId);
            postJsonRun("Member/MemberAddress/setDefaultAddress", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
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
