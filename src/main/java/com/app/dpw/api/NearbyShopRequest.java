/*
 * Pages through shops near a location. loadNearbyShops posts the token, latitude, longitude and
 * pagenum to City/Nearby/store. onSuccess pulls the "store_list" field out of the response object
 * and parses it into NearbyShopBean items for the callback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.NearbyShopBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyShopRequest extends HttpBiz {

    public interface NearbyShopCallback {
        void onSuccess(List<NearbyShopBean> datas);

        void onError(String errorMessage, int errorCode);
    }

    private NearbyShopCallback callback;

    public NearbyShopRequest(NearbyShopCallback _callback) {
        this.callback = _callback;
    }

    /**
     * lat and lon are sent as the strings given; page becomes pagenum, so for example page 3 sends
     * pagenum 3.
     */
    public void loadNearbyShops(int page, String lat,String lon) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("latitude", lat);
            jsonObject.put("longitude", lon);
            jsonObject.put("pagenum", page);
            postJsonRun("City/Nearby/store", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        if (null != callback) {
        	try {
				JSONObject obj=new JSONObject(response);
				// optString returns the array as JSON text, or "" if store_list is absent. That
				// text is then handed to parseJsonList for a second parse.
				String list_array = obj.optString("store_list").toString();
				List<NearbyShopBean> datas = parseJsonList(list_array, new NearbyShopTypeToken(this).getType());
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
