/*
 * Updates a store goods class through the service host and reports the result to a
 * GoodsClassListener. The JSON body is built from whichever of the class id, store id and name are
 * non-empty.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.library.utils.LogUtils;

public class GoodsClassBiz extends HttpBiz {

    private GoodsClassListener listener;

    public interface GoodsClassListener {

        void onComplete();

        void onError(String content, int errorCode);
    }

    public GoodsClassBiz(GoodsClassListener listener) {
        this.listener = listener;
    }

    public void updateGoodsClass(String gcId, String storeId, String gcName) {
        JSONObject jdata = new JSONObject();
        try {
            // Each optional field is added only when non-empty, so null or empty arguments simply
            // produce a smaller body.
            if (!TextUtils.isEmpty(gcId)) {
                jdata.put("gc_id", gcId);
            }
            if (!TextUtils.isEmpty(storeId)) {
                jdata.put("store_id", storeId);
            }
            if (!TextUtils.isEmpty(gcName)) {
                jdata.put("gc_name", gcName);
            }
            jdata.put("key", getMemberKey());
        } catch (JSONException e) {
            LogUtils.log(GoodsClassBiz.class, e.getMessage());
        }
        // Called outside the try, so it still posts whatever fields were added before a
        // JSONException.
        super.postJsonRun("Store/MyStoreGoods/updateGoodsClass", jdata);
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (null != listener) {
            listener.onComplete();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (null != listener) {
            listener.onError(content, requestCode);
        }
    }

}
