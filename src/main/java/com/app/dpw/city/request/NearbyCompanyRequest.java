/*
 * Fetches a page of nearby companies. requestNearbyCompanies puts location, sort order and paging
 * values into the body as given, adds the member key, and posts to the nearby endpoint. onSuccess
 * parses a non-empty response into one NearbyIndex for the listener.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.NearbyIndex;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近公司请求
 */
public class NearbyCompanyRequest extends HttpBiz {

    public interface NearbyCompanyListener {
        void onNearbyLoaded(NearbyIndex nearbyIndex);
        void onError(String message, int code);
    }

    private NearbyCompanyListener listener;

    public NearbyCompanyRequest(NearbyCompanyListener listener) {
        this.listener = listener;
    }

    public void requestNearbyCompanies(String latitude, String longitude, String order,
                                       String pageNum, String pageSize) {
        JSONObject json = new JSONObject();
        try {
            // Values are put as they come; JSONObject.put with a null value removes that key, so a
            // null argument just omits its field.
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            json.put("order", order);
            // Paging values go as strings under "pagenum" and "pagesize", while
            // StoreCommentListRequest sends pagenum as an int.
            json.put("pagenum", pageNum);
            json.put("pagesize", pageSize);
            json.put("key", getMemberKey());
            postJsonRun("City/Nearby/company", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        // A null or empty response is dropped without telling the listener.
        if (!TextUtils.isEmpty(response)) {
            NearbyIndex nearbyIndex = parseJson(response, NearbyIndex.class);
            if (listener != null) {
                listener.onNearbyLoaded(nearbyIndex);
            }
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
