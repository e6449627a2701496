/*
 * Fetches the user records attached to a store and hands them to Callback as a list of
 * ShopkeeperAndCustomServiceBean. The token and store_id form the body, and the generic element
 * type comes from StoreUserInfoListType.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreUserInfoRequest extends HttpBiz {
    private Callback callback;

    public StoreUserInfoRequest(Callback callback) {
        this.callback = callback;
    }

    public void requestUserInfo(String store_id) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jo.put("store_id", store_id);
            postJsonRun("Store/MyStore/userinfo", jo);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (callback != null) {
            // The parsed list is forwarded without checking it or the response for null, so
            // onUserInfo can receive null.
            List<ShopkeeperAndCustomServiceBean> date = parseJsonList(
                    response, new StoreUserInfoListType(this).getType());
            callback.onUserInfo(date);
        }
    }

    @Override
    public void onError(String message, int status, int errorCode) {
        if (callback != null) {
            // Only the message and status reach the callback; errorCode is not forwarded.
            callback.onError(message, status);
        }
    }

    public interface Callback {
        public void onUserInfo(List<ShopkeeperAndCustomServiceBean> list);

        public void onError(String message, int errorCode);
    }
}
