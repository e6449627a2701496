/*
 * Deletes album photos by posting a list of strings as items, with the current token info as key,
 * to Communication/Album/removePhoto. Success reaches the listener without data, and errors arrive
 * as message and status code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoveAlbumPhotos extends HttpBiz {

    private RemoveAlbumPhotosCallback listener;

    public RemoveAlbumPhotos(RemoveAlbumPhotosCallback listener) {
        this.listener = listener;
    }

    public void removeAlbumPhotos(ArrayList<String> removeList) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            JSONArray  items = new JSONArray();
            removeList.toArray();
            // Each string is placed at its own index, so ["a","b"] becomes items ["a","b"] in the
            // same order. An empty list sends an empty array, and a null list throws
            // NullPointerException before anything is posted.
            for(int i=0; i<removeList.size(); i++){
                items.put(i, removeList.get(i));
            }
            json.put("items",items);
            postJsonRun("Communication/Album/removePhoto", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface RemoveAlbumPhotosCallback {
        void onSuccess();

        void onError(String message, int statusCode);
    }
}
