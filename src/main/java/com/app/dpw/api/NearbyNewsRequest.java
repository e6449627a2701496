/*
 * Pages through news items near a location. loadNews posts the token, latitude, longitude and
 * pagenum to City/Nearby/news. onSuccess takes the "store_list" field of the response and parses
 * it into NearbyNewsBean items for the callback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.NearbyNewsBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyNewsRequest extends HttpBiz {

    public interface NearbyNewsCallback {
        void onSuccess(List<NearbyNewsBean> datas);

        void onError(String errorMessage, int errorCode);
    }

    private NearbyNewsCallback callback;

    public NearbyNewsRequest(NearbyNewsCallback _callback) {
        this.callback = _callback;
    }

    /**
     * lat and lon are passed on as strings unchanged; page becomes pagenum.
     */
    public void loadNews(int page, String lat,String lon) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("latitude", lat);
            jsonObject.put("longitude", lon);
            jsonObject.put("pagenum", page);
            postJsonRun("City/Nearby/news", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        if (null != callback) {
        	try {
				JSONObject obj=new JSONObject(response);
				// The list is read from "store_list", the same field the nearby shop and company
				// requests read. A response without that field passes "" to parseJsonList.
				String list_array = obj.optString("store_list").toString();
				List<NearbyNewsBean> datas = parseJsonList(list_array, new NearbyNewsTypeToken(this).getType());
				callback.onSuccess(datas);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }

    }
}
