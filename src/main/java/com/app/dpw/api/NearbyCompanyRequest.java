/*
 * Pages through companies or organizations near a location. Both load methods post the token,
 * latitude, longitude and pagenum through postJsonRun, and differ only in the path. One shared
 * onSuccess parses the "store_list" field into NearbyCompanyBean items. Results from either method
 * therefore reach the same callback method and cannot be told apart there.
 */
package com.app.dpw.api;

import com.app.dpw.bean.NearbyCompanyBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyCompanyRequest extends HttpBiz {

    public interface NearbyCompanyCallback {
        void onSuccess(List<NearbyCompanyBean> datas);

        void onError(String errorMessage, int errorCode);
    }

    private NearbyCompanyCallback callback;

    public NearbyCompanyRequest(NearbyCompanyCallback _callback) {
        this.callback = _callback;
    }

    /**
     * lat and lon are sent as the strings given; page is sent as the number "pagenum". For
     * example, page 2 asks for the second page.
     */
    public void loadCompanies(int page, String lat,String lon) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("latitude", lat);
            jsonObject.put("longitude", lon);
            jsonObject.put("pagenum", page);
            postJsonRun("City/Nearby/company", jsonObject);
        } catch (JSONException e) {

        }
    }
    /**
     * Builds exactly the same body as loadCompanies; only the City/Nearby path differs.
     */
    public void loadOrganizations(int page, String lat,String lon) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("latitude", lat);
            jsonObject.put("longitude", lon);
            jsonObject.put("pagenum", page);
            postJsonRun("City/Nearby/orgnization", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        if (null != callback) {
        	try {
				JSONObject obj=new JSONObject(response);
				// optString returns the list as JSON text, or "" when store_list is missing. That
				// text is then parsed a second time by parseJsonList.
				String list_array = obj.optString("store_list").toString();
				List<NearbyCompanyBean> datas = parseJsonList(list_array, new NearbyCompanyTypeToken(this).getType());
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
