/*
 * Posts a text reply to an order's comment and tells the listener whether the request got a
 * success response. All three reply methods build the same body of token, order id and comment.
 * replyMyStoreComment and replyStoreComment post to the same store-comment endpoint, while
 * replyComment uses the general Comment endpoint. The success callback carries no data, so callers
 * learn only that the server answered without error.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentReplyApi extends HttpBiz {

    private CommentReplyListener listener;

    public interface CommentReplyListener {
        void onSuccess();
        void onError(String data, int flag);
    }

    public CommentReplyApi(CommentReplyListener listener){
        this.listener = listener;
    }

    /**
     * 回复店铺评论
     */


    public void replyMyStoreComment(String orderId, String comment) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("order_id", orderId);
            // The comment text is sent as given; an empty or null string is not filtered out here.
            jsonObject.put("comment", comment);
            postJsonRun("Store/MyStoreComment/commentReply", jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 回复评论
     */


    public void replyComment(String orderId, String comment) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("order_id", orderId);
            jsonObject.put("comment", comment);
            // This is the only reply method that targets Store/Comment rather than
            // Store/MyStoreComment.
            postJsonRun("Store/Comment/commentReply", jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 回复店铺评论
     */


    public void replyStoreComment(String orderId, String comment) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("order_id", orderId);
            jsonObject.put("comment", comment);
            // Body and endpoint match replyMyStoreComment exactly, so either method produces the
            // same request.
            postJsonRun("Store/MyStoreComment/commentReply", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (listener!=null){
            // Unlike AddItemApi, the data is not checked, so any success response fires onSuccess,
            // including an empty one.
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener!=null){
            listener.onError(data, type);
        }

    }
}
