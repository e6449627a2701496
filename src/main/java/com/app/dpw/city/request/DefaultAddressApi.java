/*
 * Fetches the member's default address and delivers it as an AddressInfo. getClient posts a body
 * whose only field is the member key. onSuccess parses a non-empty response and passes it on, and
 * onError forwards the message and code unchanged.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AddressInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取默认地址
 */
public class DefaultAddressApi extends HttpBiz {

    private DefaultAddressListener listener;

    public DefaultAddressApi(DefaultAddressListener listener) {
        this.listener = listener;
    }

    public void getClient() {
        JSONObject ob = new JSONObject();
        try {
            // The key comes from the inherited getMemberKey, not from ConfigPrefs as in some
            // sibling requests.
            ob.put("key", getMemberKey());
            postJsonRun("Member/MemberAddress/getDefaultAddress", ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // An empty response is dropped without any callback. Parsing happens before the listener
        // check, so the result is parsed even when nobody listens.
        if (!TextUtils.isEmpty(result)) {
            AddressInfo addressInfo = parseJson(result, AddressInfo.class);
            if (listener != null) {
                listener.onSuccess(addressInfo);
            }
        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null) {
            listener.onError(strMsg, ret);
        }
    }

    public interface DefaultAddressListener {
        void onSuccess(AddressInfo addressInfo);

        void onError(String strMsg, int ret);
    }
}
