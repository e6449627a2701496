/*
 * Loads a list of areas for selection. requestAreaList posts the current token, plus a parent id
 * when one is given, to the area-list endpoint. onSuccess parses the response into CitySelectBean
 * items via AreaListTypeToken and passes them to the listener. Errors reach the listener with only
 * message and code; the third error argument is dropped.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.CitySelectBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区域列表请求
 */
public class AreaListRequest extends HttpBiz {

    public interface AreaListListener {
        void onAreasLoaded(List<CitySelectBean> areas);
        void onError(String message, int code);
    }

    private AreaListListener listener;

    public AreaListRequest(AreaListListener listener) {
        this.listener = listener;
    }

    public void requestAreaList(String parentId) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // A null or empty parentId leaves "id" out, so the body carries only the key. For
            // example, parentId "" sends {key} and "12" sends {key, id:"12"}.
            if (!TextUtils.isEmpty(parentId)) {
                json.put("id", parentId);
            }
            postJsonRun("Member/MemberAddress/areaList", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (listener != null) {
            // The response is parsed only when a listener is set, and it is treated as a bare JSON
            // array.
            List<CitySelectBean> areas = parseJsonList(response, new AreaListTypeToken(this).getType());
            listener.onAreasLoaded(areas);
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
