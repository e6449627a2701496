/*
 * Asks the server whether a news name is acceptable and passes back the integer flag from the
 * reply. checkNewsName sends the name as given, even if it is empty; onSuccess reads flag from the
 * JSON response.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsNameCheckRequest extends HttpBiz {

    private NewsNameCheckCallback listener;

    public NewsNameCheckRequest(NewsNameCheckCallback listener) {
        this.listener = listener;
    }

    public void checkNewsName(String name) {
        JSONObject object = new JSONObject();
        try {
            object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            object.put("news_name", name);
            postJsonRun("News/MyNews/checkNewsName", object);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String response, int tag) {
        try {
            JSONObject object = new JSONObject(response);
            // optInt returns 0 when flag is missing or not numeric, so a reply without flag
            // reports 0.
            listener.onNameChecked(object.optInt("flag"));
        } catch (JSONException e) {
            // A body that is not valid JSON is only logged, and neither callback runs.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error, int errorCode, int tag) {
        if (listener != null) {
            listener.onError(error, errorCode);
        }
    }

    public interface NewsNameCheckCallback {
        void onNameChecked(int flag);

        void onError(String error, int errorCode);
    }
}
