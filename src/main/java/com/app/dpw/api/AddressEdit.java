/*
 * Sends an update for an existing address, posted as JSON with the current session token. It
 * carries the same fields as address creation plus the address_id that selects which record to
 * change. The reply reaches the callback as a raw string, and failures arrive as a message and
 * code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressEdit extends HttpBiz {
    private AddressEditCallback listener;

    public AddressEdit(AddressEditCallback listener) {
        this.listener = listener;
    }

    /**
     * As with creation, city_id and area_id must be non-null. An empty value omits that key from
     * the request, so a blank city or area in the form is not sent at all.
     */
    public void editAddress(String address_id,String name, String city_id, String area_id, String area_info,
                            String address, String mob_phone, String label) {
        JSONObject json=new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("address_id",address_id);
            json.put("true_name", name);
            if (!city_id.equals(""))
                json.put("city_id", city_id);
            if (!area_id.equals(""))
                json.put("area_id", area_id);
            json.put("area_info", area_info);
            json.put("address", address);
            json.put("mob_phone", mob_phone);
            json.put("label", label);
            postJson("index.php?act=member_address&op=address_edit", json);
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


    public static interface AddressEditCallback {
        public void onSuccess(String data);

        public void onError(String error, int errorCode);
    }
}
