/*
 * Posts a request that adds one or more members to a store under a given type, and reports only
 * success or failure to Callback, without parsing the response body.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddUserRequest extends HttpBiz {

    private Callback callback;

    public AddUserRequest(Callback callback) {
        this.callback = callback;
    }

    public void requestAddUser(String store_id , JSONArray member_id , String type) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jo.put("store_id", store_id);
            // The JSON array is placed as-is, so the server receives a list of member ids.
            jo.put("member_id", member_id);
            jo.put("type", type);
            postJsonRun("Store/MyStore/adduser", jo);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String value, int code) {
        // Any non-null response counts as success; its content is not inspected.
        if(value != null && callback != null){
            callback.onSuccess();
        }
    }

    @Override
    public void onError(String message, int status, int errorCode) {
        if(callback != null){
            // The status argument becomes the callback's errCode; the third argument is dropped.
            callback.onError(message,status);
        }
    }

    public interface Callback{
        public void onSuccess();
        public void onError(String message,int errCode);
    }

}
