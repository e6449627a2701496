/*
 * Asks the main API host to lock a service for a store and reports completion or failure to a
 * LockServiceListener.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.dpw.session.ConfigPrefs;

public class LockServiceBiz extends HttpBiz {

    private LockServiceListener listener;

    public interface LockServiceListener {

        void onComplete();

        void onError(String content, int errorCode);

    }

    public LockServiceBiz(LockServiceListener listener) {
        this.listener = listener;
    }

    public void lockService(String storeId) {
        JSONObject jdata = new JSONObject();
        try {
            // The body key comes from ConfigPrefs' current token info, not getMemberKey(), while
            // postJson still puts getMemberKey() in the key header.
            jdata.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jdata.put("store_id", storeId);
            super.postJson("index.php?act=my&op=lockService", jdata);
        } catch (JSONException exception) {
            // A failed put returns quietly: nothing is posted and no callback follows.
            return;
        }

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
