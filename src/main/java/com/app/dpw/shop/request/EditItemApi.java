/*
 * Changes the price and amount of an existing activity item identified by item id. editItem posts
 * these with the current token. A non-null success response triggers onSuccess without data, and
 * errors pass their text and type to the listener.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class EditItemApi extends HttpBiz {
    private EditItemListener listener;

    public interface EditItemListener {
        void onSuccess();

        void onError(String data, int flag);
    }

    public EditItemApi(EditItemListener listener) {
        this.listener = listener;
    }

    /**
     * 修改商家活动
     */


    public void editItem(String price, String amount, String item_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("price", price);
            jsonObject.put("amount", amount);
            // Compared with AddItemApi, the body carries item_id instead of activity_id and
            // targets editItem; the other fields are the same.
            jsonObject.put("item_id", item_id);
            postJsonRun("Store/MyStore/editItem", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        // The response content is ignored; only a non-null body leads to onSuccess.
        if (listener != null && data != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener != null) {
            listener.onError(data, type);
        }
    }
}
