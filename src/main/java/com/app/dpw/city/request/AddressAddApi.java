/*
 * Sends a new delivery address to the server and reports the id it gets back. addAddress copies
 * each field of a CityAddressListBean into one JSON body, adds the current session token as "key",
 * and posts it to the address-add path. The reply then comes back through onSuccess, which reads
 * "address_id", or through onError, and either one is passed to the callback given at
 * construction.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/** 收货地址添加 */
public class AddressAddApi extends HttpBiz {

    private AddressAddCallback listener;

    public interface AddressAddCallback {
        void onAddressAdded(String addressId);

        void onError(String error, int errno);
    }

    /**
     * The listener may be null; both result handlers check for that and then drop the result.
     */
    public AddressAddApi(AddressAddCallback _listener) {
        listener = _listener;
    }

    public void addAddress(CityAddressListBean bean) {
        JSONObject postJson = new JSONObject();
        // If any put throws JSONException, the request is never posted and the callback hears
        // nothing.
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJson.put("name", bean.name);
            postJson.put("phone", bean.phone);
            postJson.put("label", bean.label);
            postJson.put("area_id", bean.area_id);
            postJson.put("city_id", bean.city_id);
            postJson.put("address", bean.address);
            postJson.put("area_info", bean.area_info);
            postJson.put("is_default", bean.is_default);
            postJson.put("district_id", bean.district_id);
            postJson.put("street_id", bean.street_id);
            postJsonRun("Member/MemberAddress/addressAdd", postJson);
        }catch (JSONException e){

        }
    }

    @Override
    public void onSuccess(String response, int from) {
        if (listener != null) {
            try {
                JSONObject postJson = new JSONObject(response);
                // optString does not throw when address_id is absent, so the callback still fires,
                // with a blank id.
                String address_id = postJson.optString("address_id");
                listener.onAddressAdded(address_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null) {
            listener.onError(error, cmd);
        }
    }

}
