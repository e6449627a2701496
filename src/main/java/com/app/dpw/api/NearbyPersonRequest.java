/*
 * Pages through members near a location. loadNearbyPersons posts the token, latitude, longitude
 * and pagenum to Communication/Index/nearbyMember. onSuccess parses the whole response, with no
 * wrapper field, as a list of NearbyPerson for the callback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.NearbyPerson;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyPersonRequest extends HttpBiz {

    public interface NearbyPersonCallback {
        void onSuccess(List<NearbyPerson> datas);

        void onError(String errorMessage, int errorCode);
    }

    private NearbyPersonCallback callback;

    public NearbyPersonRequest(NearbyPersonCallback _callback) {
        this.callback = _callback;
    }

    /**
     * lat and lon are passed as strings unchanged; page goes out as pagenum, so page 1 sends
     * pagenum 1.
     */
    public void loadNearbyPersons(int page, String lat,String lon) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("latitude", lat);
            jsonObject.put("longitude", lon);
            jsonObject.put("pagenum", page);
            postJsonRun("Communication/Index/nearbyMember", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int resultCode) {

        if (null != callback) {
            // The City/Nearby requests first pull out store_list, but here the full body goes to
            // parseJsonList. The body must therefore be the list itself.
            List<NearbyPerson> datas = parseJsonList(response,new NearbyPersonTypeToken(this).getType());
            callback.onSuccess(datas);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        if (null != callback) {
            // Only errorMsg and errorCode reach the caller; resultCode stays here.
            callback.onError(errorMsg, errorCode);
        }
    }
}
