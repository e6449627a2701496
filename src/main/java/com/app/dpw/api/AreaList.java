/*
 * Looks up the area for a merchant location by posting coordinates to Store/MyStore/getArea and
 * returns the parsed List<Area>. getArea puts the current token info, latitude and longitude into
 * one JSON body. onSuccess decodes the reply with AreaListType.
 */
package com.app.dpw.api;

import com.app.dpw.city.bean.Area;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：AreaList
 * 详细：商户所在区域查询
 */
public class AreaList extends HttpBiz {
    public interface AreaListListener {
        void onSuccess(List<Area> areas);

        void onError(String err, int statueCode);
    }

    private AreaListListener listener;

    public AreaList(AreaListListener listener) {
        this.listener = listener;
    }

    /**
     * The parameters come longitude first but are written to the body under their own names, so
     * swapping the call arguments would silently swap the fields.
     */
    public void getArea(String longitude, String latitude) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            postJsonRun("Store/MyStore/getArea", jsonObject);
        } catch (JSONException e) {

        }
    }


    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            List<Area> areas = parseJsonList(data, new AreaListType().getType());
            listener.onSuccess(areas);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
