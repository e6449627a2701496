/*
 * Deletes an album by id through Communication/Album/removeAlbum, with the current token code as
 * key. On success the listener receives the raw response and request id; on error it receives
 * message plus status code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveAlbum extends HttpBiz {

    private RemoveAlbumCallback listener;

    public RemoveAlbum(RemoveAlbumCallback listener) {
        this.listener = listener;
    }

    public void removeAlbum(String albumId) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("album_id", albumId);
            // A JSONException from either put skips this post entirely.
            postJsonRun("Communication/Album/removeAlbum", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            listener.onSuccess(jsonString, id);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface RemoveAlbumCallback {
        void onSuccess(String jsonString, int id);

        void onError(String message, int statusCode);
    }
}
