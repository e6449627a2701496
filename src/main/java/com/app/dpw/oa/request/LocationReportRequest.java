/*
 * Submits a report made of location text, a coordinate, picture strings and a note under request
 * code 1032. It tells a LocationReportCallback when the reply arrives. Fields come from the
 * arguments plus the ConfigPrefs session key and company id, and each is omitted when empty. On
 * success the reply body is not read.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationReportRequest extends HttpBiz {

    private LocationReportRequest.LocationReportCallback callback;

    public LocationReportRequest(LocationReportRequest.LocationReportCallback callback) {
        this.callback = callback;
    }

    /**
     * coordinate is sent exactly as given, as one string; it is not parsed or checked here.
     */
    public void submitLocation(String location , String coordinate , List<String> pics , String note){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            if (!TextUtils.isEmpty(location)){
                jsonObject.put("location" , location);
            }
            if (!TextUtils.isEmpty(coordinate)){
                jsonObject.put("coordinate" , coordinate);
            }
            // An empty list leaves "pics" out of the body rather than sending an empty array.
            if (!CollectionUtils.isEmpty(pics)){
                if (pics.size() > 0){
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < pics.size(); i++){
                        // put appends, so the array keeps the order of pics; for example
                        // ["a.jpg","b.jpg"] stays in that order.
                        array.put(pics.get(i));
                    }
                    jsonObject.put("pics" , array);
                }
            }
            if (!TextUtils.isEmpty(note)){
                jsonObject.put("note" , note);
            }
            // A JSONException from any put skips the post and is dropped.
            postJsonOa("1032", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            callback.onLocationReported();
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // errorCode is not passed on; the callback gets the raw reply and code.
            callback.onError(json,code);
        }
    }

    public interface LocationReportCallback{
        void onLocationReported();
        void onError(String json, int code);
    }
}
