/*
 * Loads the city picker data. getClient posts the member key. onSuccess reads the response as an
 * object, parses its "hotcity" and "allcity" arrays into two List<Area> values through separate
 * type tokens, and delivers both in one callback.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.Area;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市列表请求
 */
public class CityListRequest extends HttpBiz {

    public interface CityListListener {
        void onCitiesLoaded(List<Area> hotCities, List<Area> allCities);
        void onError(String message, int code);
    }

    private CityListListener listener;

    public CityListRequest(CityListListener listener) {
        this.listener = listener;
    }

    public void getClient() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", getMemberKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The post sits outside the try, so it runs even if putting the key threw.
        postJsonRun("City/Index/city", json);
    }

    @Override
    public void onSuccess(String response, int code) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                // getString throws when either key is missing, so such a response lands in the
                // catch and the listener hears nothing, not even onError.
                List<Area> hotCities = parseJsonList(json.getString("hotcity"), new HotCityTypeToken(this).getType());
                List<Area> allCities = parseJsonList(json.getString("allcity"), new AllCityTypeToken(this).getType());

                if (listener != null) {
                    listener.onCitiesLoaded(hotCities, allCities);
                }
            } catch (JSONException e) {
                e.printStackTrace();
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
