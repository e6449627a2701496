/*
 * Requests a page of nearby results, filtered by location, class, area and order, and returns them
 * as a NearbyIndex. requestNearbyIndex copies every argument into the body as a string, adds the
 * member key and posts it. onSuccess parses a non-empty response and notifies the listener, and
 * onError forwards failures unchanged.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.NearbyIndex;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 首页
 */
public class NearbyIndexApi extends HttpBiz {

    private NearbyIndexListener listener;

    public NearbyIndexApi(NearbyIndexListener listener) {
        this.listener = listener;
    }

    /**
     * All seven values are put unconditionally. A null argument leaves its key out, because
     * JSONObject.put with a null value removes the mapping.
     */
    public void requestNearbyIndex(String latitude, String longitude, String classId, String order, String areaId, String pagenum, String pagesize) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("latitude", latitude);
            ob.put("longitude", longitude);
            ob.put("order", order);
            ob.put("area_id", areaId);
            ob.put("class_id", classId);
            ob.put("pagenum", pagenum);
            ob.put("pagesize", pagesize);
            ob.put("key", getMemberKey());
            postJsonRun("City/Nearby/index", ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // An empty response is dropped with no callback. The parsed bean is passed on even if
        // parsing yields null.
        if (!TextUtils.isEmpty(result)) {
            NearbyIndex nearbyIndex = parseJson(result, NearbyIndex.class);
            if (listener != null) {
                listener.onSuccess(nearbyIndex);
            }
        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null) {
            listener.onError(strMsg, ret);
        }
    }

    public interface NearbyIndexListener {
        void onSuccess(NearbyIndex nearbyIndex);

        void onError(String strMsg, int ret);
    }
}
