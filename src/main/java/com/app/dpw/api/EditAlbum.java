/*
 * Updates an album's description, style, name and photo through Communication/Album/editAlbum and
 * passes the raw response and status code straight back. All five values go into one body together
 * with the member key, each written as given.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：EditAlbum
 * 详细：EditAlbum
 */
public class EditAlbum extends HttpBiz {
    public interface EditAlbumListener {
        void onSuccess(String data, int statueCode);

        void onError(String err, int statueCode);
    }

    private EditAlbumListener listener;

    public EditAlbum(EditAlbumListener listener) {
        this.listener = listener;
    }

    /**
     * The argument order differs from the body order: albumId, description, style, name, then
     * photoId, so a positional mistake maps values to the wrong fields.
     */
    public void editAlbum(String albumId, String description, String style, String name, String photoId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", getMemberKey());
            jsonObject.put("album_id", albumId);
            jsonObject.put("photo_id", photoId);
            jsonObject.put("description", description);
            jsonObject.put("style", style);
            jsonObject.put("name", name);
            postJsonRun("Communication/Album/editAlbum", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            // Unlike most listeners here, this success callback receives the status code as well.
            listener.onSuccess(data, statueCode);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
