/*
 * Adds a goods item to the member's favorites via index.php?act=member_favorites&op=favorites_add
 * and tells the listener whether it worked. The request body holds the current token code and
 * goods_id. A successful response is acknowledged without reading its data.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：AddFavorite
 * 详细：AddFavorite
 */
public class AddFavorite extends HttpBiz {
    public interface AddFavoriteListener {
        void onSuccess();

        void onError(String err, int statueCode);
    }

    private AddFavoriteListener listener;

    public AddFavorite(AddFavoriteListener listener) {
        this.listener = listener;
    }

    public void addFavorite(String goodsId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("goods_id", goodsId);
            // Posting happens inside the try, so a JSONException while building the body logs the
            // message and sends nothing.
            postJson("index.php?act=member_favorites&op=favorites_add", jsonObject);
        } catch (JSONException e) {
            LogUtils.error(AddFavorite.class, e.getMessage());
        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
