/*
 * Fetches detailed member information for a card by card_id and passes the parsed ShopMember list
 * to Callback. ShopMemberListType supplies the generic list type so Gson keeps the element type.
 * The flow matches EnableUserRequest; only the endpoint differs.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.ShopMember;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopMemberInfoRequest extends HttpBiz {
    private Callback callback;

    public ShopMemberInfoRequest(Callback callback) {
        this.callback = callback;
    }

    public void requestMemberInfo(String card_id) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jo.put("card_id", card_id);
            postJsonRun("Store/MyStoreCards/infomore", jo);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (callback != null) {
            // Neither the response nor the parsed list is checked for null; whatever parseJsonList
            // returns, null included, goes to onMemberList.
            List<ShopMember> date = parseJsonList(
                    response, new ShopMemberListType(this).getType());
            callback.onMemberList(date);
        }
    }

    @Override
    public void onError(String message, int status, int errorCode) {
        if (callback != null) {
            // status becomes the callback's errorCode; the third argument is dropped.
            callback.onError(message, status);
        }
    }

    public interface Callback {
        public void onMemberList(List<ShopMember> list);

        public void onError(String message, int errorCode);
    }
}
