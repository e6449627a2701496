/*
 * Posts a request to enable a member card, identified by card_id, and passes the member list
 * parsed from the response to Callback. The Gson list type comes from EnableUserListType, because
 * a raw List class would lose the ShopMember element type.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.ShopMember;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EnableUserRequest extends HttpBiz {
    private Callback callback;

    public EnableUserRequest(Callback callback) {
        this.callback = callback;
    }

    public void requestEnableUser(String card_id) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jo.put("card_id", card_id);
            postJsonRun("Store/MyStoreCards/enableuser", jo);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (callback != null) {
            // Neither the response nor the parsed list is checked for null, so whatever
            // parseJsonList returns, null included, reaches onMemberList.
            List<ShopMember> date = parseJsonList(
                    response, new EnableUserListType(this).getType());
            callback.onMemberList(date);
        }
    }

    @Override
    public void onError(String message, int status, int errorCode) {
        if (callback != null) {
            // status is forwarded as the callback's errorCode; the third argument is dropped.
            callback.onError(message, status);
        }
    }

    public interface Callback {
        public void onMemberList(List<ShopMember> list);

        public void onError(String message, int errorCode);
    }
}
