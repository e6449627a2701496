/*
 * Removes a merchant activity item by item id. deleteItem posts the current token and the item id
 * to the delete endpoint. A non-null success response triggers a data-less onSuccess, and errors
 * forward their text and type.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteItemApi extends HttpBiz {
    private DeleteItemListener listener;

    public interface DeleteItemListener {
        void onSuccess();

        void onError(String data, int flag);
    }


    public DeleteItemApi(DeleteItemListener listener) {
        this.listener = listener;
    }

    /**
     * 删除该商品活动
     */


    public void deleteItem(String item_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("item_id", item_id);
            postJsonRun("Store/MyStore/delItem", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        // Success needs a non-null body; a null body produces no callback, so the caller then sees
        // neither success nor error.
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
