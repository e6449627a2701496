/*
 * Fetches the signed-in member's address list. getClient posts the current token under "key" to
 * the address-list endpoint. The onSuccess override then parses the response into
 * CityAddressListBean items through AddressListTypeToken and hands them to the listener. A
 * JSONException while building the body skips the post. Results are discarded when the listener
 * passed at construction is null.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址列表请求
 */
public class AddressListRequest extends HttpBiz {

    public interface AddressListListener {
        void onAddressListLoaded(List<CityAddressListBean> addressList);
        void onError(String message, int code);
    }

    private AddressListListener listener;

    public AddressListRequest(AddressListListener listener) {
        this.listener = listener;
    }

    public void getClient() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJsonRun("Member/MemberAddress/addressList", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (listener != null) {
            // The whole response is parsed as a top-level array, and it is parsed only when a
            // listener exists.
            List<CityAddressListBean> addressList = parseJsonList(response, new AddressListTypeToken(this).getType());
            listener.onAddressListLoaded(addressList);
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
