/*
 * Posts a goods review for an order to index.php?act=comment&op=comment_add and returns the raw
 * response text to the listener. The body carries the current token code as key, plus order_id,
 * comment and flower_num, all written as given.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：AddComment
 * 详细：评价商品
 */
public class AddComment extends HttpBiz {
    public interface AddCommentListener {
        void onSuccess(String data);

        void onError(String err, int statueCode);
    }

    private AddCommentListener listener;

    public AddComment(AddCommentListener listener) {
        this.listener = listener;
    }

    public void addComment(String orderId, String comment, String flowerNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("order_id", orderId);
            jsonObject.put("comment", comment);
            jsonObject.put("flower_num", flowerNum);
            // The post is issued inside the try, so it runs only after every field has been added
            // to the body.
            postJson("index.php?act=comment&op=comment_add", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            listener.onSuccess(data);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        // The extra state argument is not forwarded to the listener.
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
