/*
 * Posts a full edited address to the server and tells a listener whether the edit went through.
 * editAddress copies every field of the CityAddressListBean, plus the session token, into one JSON
 * body, and the HttpBiz callbacks route the reply to onEdited or onError.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressEditRequest extends HttpBiz {


    public AddressEditRequest(AddressEditListener l) {
        listener = l;
    }

    private AddressEditListener listener;

    /**
     * Every field is sent, not just the changed ones, so the bean must hold the complete current
     * address, including the address_id that picks which record is edited. A JSONException is
     * swallowed and nothing is posted.
     */
    public void editAddress(CityAddressListBean address) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("name", address.name);
            jsonObject.put("phone", address.phone);
            jsonObject.put("label", address.label);
            jsonObject.put("area_id", address.area_id);
            jsonObject.put("city_id", address.city_id);
            jsonObject.put("address", address.address);
            jsonObject.put("area_info", address.area_info);
            jsonObject.put("is_default", address.is_default);
            jsonObject.put("address_id", address.address_id);
            jsonObject.put("district_id", address.district_id);
            jsonObject.put("street_id", address.street_id);
            postJsonRun("Member/MemberAddress/addressEdit", jsonObject);
        } catch (JSONException e) {
        }


    }

    @Override
    public void onSuccess(String result, int biz) {
        // The reply body is ignored, and only a non-null result triggers onEdited.
        if (listener != null && result != null) {
            listener.onEdited();

        }
    }

    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
    }

    public interface AddressEditListener {
        public void onEdited();

        public void onError(String info, int biz);
    }
}
