/*
 * Posts a delete request for one saved address, identified by its id and authorised by the current
 * session token, and forwards the outcome to the callback given at construction. On success the
 * raw response string is handed back unparsed.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressDel extends HttpBiz {
    private AddressDelCallback listener;

    public AddressDel(AddressDelCallback listener) {
        this.listener = listener;
    }

    public void deleteAddress(String address_id) {
        JSONObject json=new JSONObject();
        try {
            // The token is read from ConfigPrefs on every call rather than cached, so a token
            // change is picked up by the next delete.
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("address_id",address_id);
            postJson("index.php?act=member_address&op=address_del",json);
        } catch (JSONException e) {
        }

    }

    @Override
    public void onError(String error, int errorCode, int reqCode) {
        if (listener != null)
            listener.onError(error, errorCode);
    }

    @Override
    public void onSuccess(String data, int successCode) {
        if (listener != null)
            listener.onSuccess(data);
    }


    public static interface AddressDelCallback {
        public void onSuccess(String data);

        public void onError(String error, int errorCode);
    }
}
