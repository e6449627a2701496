/*
 * Fetches the member's shipping address list from index.php?act=member_address&op=address_list and
 * delivers it as a List<AddressInfo>. getClient sends only the current token info as key. The
 * overridden onSuccess parses the response with the AddressListType token, so the list parser
 * still knows the element type at runtime.
 */
package com.app.dpw.api;

import com.app.dpw.bean.AddressInfo;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：AddressList
 * 详细：我的收货地址列表
 */
public class AddressList extends HttpBiz {
    public interface AddressListListener {
        void onSuccess(List<AddressInfo> address);

        void onError(String err, int statueCode);
    }

    private AddressListListener listener;

    public AddressList(AddressListListener listener) {
        this.listener = listener;
    }

    public void getClient() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJson("index.php?act=member_address&op=address_list", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            // AddressListType is a TypeToken subclass that keeps List<AddressInfo> available at
            // runtime for parseJsonList.
            List<AddressInfo> address = parseJsonList(data, new AddressListType().getType());
            listener.onSuccess(address);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
