/*
 * Pages through the photos of one album via Communication/Album/photoList. getPhotoList sends the
 * member key, album_id and the paging numbers. onSuccess reads the reply as a JSON object: its
 * album field is parsed into a List<AlbumPhoto>, and its img field is passed alongside it.
 */
package com.app.dpw.api;

import com.app.dpw.bean.AlbumPhoto;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：PhotoList
 * 详细：PhotoList
 */
public class PhotoList extends HttpBiz {
    public interface PhotoListListener {
        void onSuccess(List<AlbumPhoto> albumPhotos, String img);

        void onError(String err, int statueCode);
    }

    private PhotoListListener listener;

    public PhotoList(PhotoListListener listener) {
        this.listener = listener;
    }

    public void getPhotoList(String albumId, int pagenum, int pagesize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", getMemberKey());
            // pagenum and pagesize are sent as ints exactly as given; no range is checked here.
            jsonObject.put("pagenum", pagenum);
            jsonObject.put("pagesize", pagesize);
            jsonObject.put("album_id", albumId);
            postJsonRun("Communication/Album/photoList", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            if (null != listener) {
                // optString returns an empty string for a missing album or img field, so
                // parseJsonList receives "" in that case.
                List<AlbumPhoto> albumPhotos = parseJsonList(jsonObject.optString("album"), new PhotoListType().getType());
                listener.onSuccess(albumPhotos, jsonObject.optString("img"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
