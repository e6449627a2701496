/*
 * Posts a list of image strings to an album through the Communication/Album/addPhoto endpoint and
 * reports the outcome to an AddAlbumPhotoCallback. addAlbumPhotos builds the JSON body and hands
 * it to the inherited postJsonRun. The HttpBiz onSuccess and onError overrides then pass the raw
 * response, or the error, to the listener when one was given.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAlbumPhoto extends HttpBiz {

    private AddAlbumPhotoCallback listener;

    public AddAlbumPhoto(AddAlbumPhotoCallback listener) {
        this.listener = listener;
    }

    /**
     * The img array is added only when imgs has at least one element; for a null or empty list the
     * body carries just key and album_id. Because postJsonRun sits inside the try, a JSONException
     * from any put means nothing is posted.
     */
    public void addAlbumPhotos(List<String> imgs, String id) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("album_id", id);
            if (!CollectionUtils.isEmpty(imgs) && imgs.size() > 0) {
                JSONArray images = new JSONArray();
                for (int i = 0; i < imgs.size(); i++) {
                    images.put(imgs.get(i));
                }
                json.put("img", images);
            }
            postJsonRun("Communication/Album/addPhoto", json);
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

    public interface AddAlbumPhotoCallback {
        void onSuccess(String jsonString, int id);

        void onError(String message, int statusCode);
    }
}
