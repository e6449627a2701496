/*
 * Builds an address-creation request from form fields, posts it as JSON under the current session
 * token, and passes the server's result to the callback given at construction. The caller calls
 * addAddress once per address and later receives either the raw response string or an error
 * message and code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressAdd extends HttpBiz {
    private AddressAddCallback listener;

    public AddressAdd(AddressAddCallback listener) {
        this.listener = listener;
    }

    /**
     * city_id and area_id must be non-null because equals is called on them. Passing "" leaves
     * that key out of the payload, while every other field is sent as given.
     */
    public void addAddress(String name, String city_id, String area_id, String area_info,
                           String address, String mob_phone, String label) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("true_name", name);
            if (!city_id.equals("")) json.put("city_id", city_id);
            if (!area_id.equals("")) json.put("area_id", area_id);
            json.put("area_info", area_info);
            json.put("address", address);
            json.put("mob_phone", mob_phone);
            json.put("label", label);
            postJson("index.php?act=member_address&op=address_add", json);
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


    public static interface AddressAddCallback {
        public void onSuccess(String data);

        public void onError(String error, int errorCode);
    }
}
