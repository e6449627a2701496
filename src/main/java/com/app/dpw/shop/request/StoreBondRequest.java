/*
 * Posts a store_id with the session token to Store/MyStoreBond/bond. On success it parses the
 * response into a BondBean for the listener; errors forward the message and error id.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.BondBean;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreBondRequest extends HttpBiz {

    private StoreBondListener listener;

    public StoreBondRequest(StoreBondListener listener) {
        this.listener = listener;
    }

    public void bond(String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            object.put("store_id", id);

            // A JSONException thrown while building the object skips the post, and no callback
            // fires.
            postJsonRun("Store/MyStoreBond/bond", object);

        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int errorId) {
        if (listener != null) {
            // Parsing runs only when a listener is set. How a malformed response is handled
            // depends on the inherited parseJson.
            BondBean bean = parseJson(response, BondBean.class);
            listener.onBond(bean);
        }
    }

    @Override
    public void onError(String errorMsg, int errorId, int code) {
        if (listener != null) {
            listener.onFailure(errorMsg, errorId);
        }
    }

    /**
     * onBond receives the parsed bean, and onFailure the message and error id; the onError code
     * argument is not forwarded.
     */
    public interface StoreBondListener {

        public void onBond(BondBean bondBean);

        public void onFailure(String msg, int errorId);

    }

}
