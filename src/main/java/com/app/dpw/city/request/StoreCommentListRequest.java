/*
 * Loads one page of a store's comments. requestStoreComments posts the token, page number and
 * store id. onSuccess parses the whole response as a JSON list of Comment via
 * StoreCommentTypeToken.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Comment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺评论列表请求
 */
public class StoreCommentListRequest extends HttpBiz {

    public interface StoreCommentListListener {
        void onCommentsLoaded(List<Comment> commentList);
        void onError(String message, int code);
    }

    private StoreCommentListListener listener;

    public StoreCommentListRequest(StoreCommentListListener listener) {
        this.listener = listener;
    }

    public void requestStoreComments(int page, String storeId) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // page is put as an int, so it goes out as a JSON number, not a string.
            json.put("pagenum", page);
            json.put("store_id", storeId);
            postJsonRun("Store/Store/commentList", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (listener != null) {
            // The response itself must be the array. It is not unwrapped from an object as in
            // CityListRequest, and no null check comes first.
            List<Comment> comments = parseJsonList(response, new StoreCommentTypeToken(this).getType());
            listener.onCommentsLoaded(comments);
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
