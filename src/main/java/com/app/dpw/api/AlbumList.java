/*
 * Requests a member's photo albums from Communication/Album/albumList and passes the parsed
 * List<AlbumInfo> to the listener. getAlbumList sends the member key and, when one is given, the
 * member_id to list. The response is decoded with the AlbumListType token.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.bean.AlbumInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：AlbumList
 * 详细：AlbumList
 */
public class AlbumList extends HttpBiz {
    public interface AlbumListListener {
        void onSuccess(List<AlbumInfo> albums);

        void onError(String err, int statueCode);
    }

    private AlbumListListener listener;

    public AlbumList(AlbumListListener listener) {
        this.listener = listener;
    }

    public void getAlbumList(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty id leaves member_id out of the body, so only the key is sent.
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put("member_id", id);
            }
            jsonObject.put("key", getMemberKey());
            postJsonRun("Communication/Album/albumList", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            // The TypeToken subclass carries the List<AlbumInfo> element type to parseJsonList.
            List<AlbumInfo> albums = parseJsonList(data, new AlbumListType().getType());
            listener.onSuccess(albums);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
