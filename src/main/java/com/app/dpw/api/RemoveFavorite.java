/*
 * Deletes a favorite by id through index.php?act=member_favorites&op=favorites_del and reports
 * completion to the listener without any payload. The body holds the current token code and the
 * favorite id. Success ignores the response data.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：RemoveFavorite
 * 详细：RemoveFavorite
 */
public class RemoveFavorite extends HttpBiz {
    public interface RemoveFavoriteListener {
        void onSuccess();

        void onError(String err, int statueCode);
    }

    private RemoveFavoriteListener listener;

    public RemoveFavorite(RemoveFavoriteListener listener) {
        this.listener = listener;
    }

    public void removeFavorite(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("id", id);
            // Sending is inside the try, so a JSONException while building the body logs its
            // message and no request is made.
            postJson("index.php?act=member_favorites&op=favorites_del", jsonObject);
        } catch (JSONException e) {
            LogUtils.error(RemoveFavorite.class, e.getMessage());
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
        // The state argument from the base callback is not passed on.
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
