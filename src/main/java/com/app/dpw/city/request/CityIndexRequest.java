/*
 * Loads city home-page data. requestCityInfo builds a body from whichever of city id, latitude and
 * longitude are non-empty, adds the key from getMemberKey, and posts it to the city index
 * endpoint. onSuccess turns a non-empty response into one CityInfo for the listener.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.CityInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同城首页请求
 */
public class CityIndexRequest extends HttpBiz {

    public interface CityIndexListener {
        void onCityInfoLoaded(CityInfo cityInfo);
        void onError(String message, int code);
    }

    private CityIndexListener listener;

    public CityIndexRequest(CityIndexListener listener) {
        this.listener = listener;
    }

    public void requestCityInfo(String cityId, String latitude, String longitude) {
        JSONObject json = new JSONObject();
        try {
            // Each optional field is added only when non-empty, so a call with all three empty
            // sends just the key. For example, cityId "", latitude "30.1" and longitude "120.2"
            // send latitude, longitude and key.
            if (!TextUtils.isEmpty(cityId)) {
                json.put("city_id", cityId);
            }
            if (!TextUtils.isEmpty(latitude)) {
                json.put("latitude", latitude);
            }
            if (!TextUtils.isEmpty(longitude)) {
                json.put("longitude", longitude);
            }

            json.put("key", getMemberKey());
            postJsonRun("City/Index/index", json);
        } catch (JSONException e) {
            // The post is inside the try, so a JSONException here is printed and no request goes
            // out.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        // A null or empty response is dropped and the listener is not told. The parsed CityInfo is
        // delivered even if parsing gives null.
        if (!TextUtils.isEmpty(response)) {
            CityInfo cityInfo = parseJson(response, CityInfo.class);
            if (listener != null) {
                listener.onCityInfoLoaded(cityInfo);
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
