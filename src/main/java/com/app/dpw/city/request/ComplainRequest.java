/*
 * Submits a complaint. submitComplaint copies type, s_type and id from the ComplainBean alongside
 * the token and text, attaches images only when there are any, and posts to the complain endpoint.
 * onSuccess signals success for any non-null response without reading it. onError passes on
 * message and code.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.ComplainBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉请求
 */
public class ComplainRequest extends HttpBiz {

    public interface ComplainListener {
        void onSuccess();
        void onError(String message, int code);
    }

    private ComplainListener listener;

    public ComplainRequest(ComplainListener listener) {
        this.listener = listener;
    }

    /**
     * complainInfo must not be null, because its fields are read directly.
     */
    public void submitComplaint(String content, ComplainBean complainInfo, JSONArray images) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("content", content);
            json.put("type", complainInfo.type);
            json.put("s_type", complainInfo.s_type);
            json.put("id", complainInfo.id);
            // A null or empty images array leaves "img" out of the body instead of sending an
            // empty array.
            if (images != null && images.length() > 0) {
                json.put("img", images);
            }

            postJsonRun("Store/Store/complain", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        // A null response gives no callback at all.
        if (listener != null && response != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int code, int ee) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
