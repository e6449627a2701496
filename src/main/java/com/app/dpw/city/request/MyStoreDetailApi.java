/*
 * Requests a store's details by id and delivers them parsed as a StoreDetail. requestMyStoreDetail
 * posts the store id together with the member key. onSuccess parses any non-empty response for the
 * listener, and onError forwards the message and code.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.StoreDetail;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 商家店铺详情
 */
public class MyStoreDetailApi extends HttpBiz {

    private MyStoreDetailListener listener;

    public MyStoreDetailApi(MyStoreDetailListener listener) {
        this.listener = listener;
    }

    /**
     * storeId goes into the body as given, with no null or empty check here.
     */
    public void requestMyStoreDetail(String storeId) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("store_id", storeId);
            ob.put("key", getMemberKey());
            postJsonRun("Store/MyStore/storeDetail", ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // An empty response ends without any callback, so the caller receives neither success nor
        // error for it.
        if (!TextUtils.isEmpty(result)) {
            StoreDetail storeDetail = parseJson(result, StoreDetail.class);
            if (listener != null) {
                listener.onSuccess(storeDetail);
            }
        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null) {
            listener.onError(strMsg, ret);
        }
    }

    public interface MyStoreDetailListener {
        void onSuccess(StoreDetail storeDetail);

        void onError(String strMsg, int ret);
    }
}
