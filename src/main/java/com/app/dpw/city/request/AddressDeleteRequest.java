/*
 * Sends a delete request for one saved address and reports the outcome to a listener.
 * deleteAddress posts the session token and the address id, and the inherited HttpBiz callbacks
 * route success to onDeleted and failure to onError.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressDeleteRequest extends HttpBiz {



    public AddressDeleteRequest(AddressDeleteListener l) {
        listener = l;
    }

    private AddressDeleteListener listener;

    /**
     * If building the JSON throws, the exception is swallowed, so no request is posted and neither
     * callback ever fires.
     */
    public void deleteAddress(String addressId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("address_id",addressId);
            postJsonRun("Member/MemberAddress/addressDel",jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int biz) {
        // The body is never parsed: any non-null result counts as a deletion, and a null result
        // produces no callback at all.
        if (listener != null && result != null) {
            listener.onDeleted();

        }
    }

    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
    }

    public interface AddressDeleteListener {
        public void onDeleted();

        public void onError(String info, int biz);
    }
}
