/*
 * Posts a new comment under code 1170. addComment combines the session token and stored company id
 * with the comment's type, source id and text. A successful reply reaches the Callback with no
 * data, and the response body is ignored.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentAddRequest extends HttpBiz {
    private Callback listener;

    public interface Callback {
        public void onCommentAdded();
        
        public void onError(String content ,int code);
        
    }

    public CommentAddRequest(Callback l) {
        listener = l;
    }

    /**
     * Any null or empty argument is omitted from the body rather than rejected, so the call still
     * posts. If building the JSON throws, nothing is posted and the listener hears nothing.
     */
    public void addComment(String type , String source_id , String content) {
        JSONObject json = new JSONObject();

        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();

            String key = cp.getCurrentTokenInfo();
            String cid = cp.getCompanyId();

            if (!TextUtils.isEmpty(key)) {
                json.put("key", key);
            }

            if (!TextUtils.isEmpty(cid)) {
                json.put("company_id", cid);
            }

            if(!TextUtils.isEmpty(type)){
                json.put("type" ,type);
            }

            if(!TextUtils.isEmpty(source_id)){
                json.put("source_id" ,source_id);
            }

            if(!TextUtils.isEmpty(content)){
                json.put("content" ,content);
            }

            postJsonOa("1170", json);
        } catch (JSONException e) {}
    }

    @Override
    public void onSuccess(String content, int code) {
        // A null listener makes success and failure both silent.
        if (listener != null) {
            listener.onCommentAdded();
        }
    }

    @Override
    public void onError(String content, int code, int errorCode) {
        if (listener != null) {
            listener.onError(content ,code);
        }
    }

}
