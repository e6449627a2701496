/*
 * Sends a merchant activity item (price, amount and activity id) to the server and reports the
 * outcome to a listener. addItem posts the current token plus the three values. A non-null
 * response triggers a data-less onSuccess, and any error passes its text and type on.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AddItemApi extends HttpBiz {

    private AddItemListener listener;

    public interface AddItemListener {
        void onSuccess();

        void onError(String data, int flag);
    }

    public AddItemApi(AddItemListener listener) {
        this.listener = listener;
    }

    /**
     * 上传商家活动信息
     */


    public void addItem(String price, String amount, String activity_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("price", price);
            // Price and amount are sent as strings, exactly as the caller formats them; nothing is
            // validated or converted here.
            jsonObject.put("amount", amount);
            jsonObject.put("activity_id", activity_id);


            postJsonRun("Store/MyStore/addItem", jsonObject);
        } catch (JSONException e) {
        }
    }


    @Override
    public void onSuccess(String data, int type) {
        // The response body is not parsed and only its presence matters, so a null body produces
        // no callback at all.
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
