/*
 * Edits a merchant activity's note, minimum price and status on the server. editActivity packs
 * these, the activity id and the current token into one JSON body and posts it. On success only
 * the presence of a response body matters, and errors forward their text and type.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class EditActivityApi extends HttpBiz {
    private EditActivityListener listener;

    public interface EditActivityListener {
        void onSuccess();

        void onError(String data, int flag);
    }

    public EditActivityApi(EditActivityListener listener) {
        this.listener = listener;
    }

    /**
     * 编辑上传商户活动接口
     */


    public void editActivity(String activity_id, String note, String min_price, String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("activity_id", activity_id);
            jsonObject.put("note", note);
            jsonObject.put("min_price", min_price);
            // All four values are sent as the caller's strings, so the caller is responsible for
            // formatting the price and the status.
            jsonObject.put("status", status);


            postJsonRun("Store/MyStore/editActivity", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        // A null body yields no callback, because onSuccess carries no data and is called only
        // when a body exists.
        if (listener != null && data != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener != null) {
            listener.onError(data, type);
        }
    }
}
