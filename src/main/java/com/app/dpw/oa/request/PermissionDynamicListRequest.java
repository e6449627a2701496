/*
 * Loads pages of permission dynamics under request code 1153 and parses the replies into
 * OAPermissionDynamicBean objects for a single callback. There are two entry points.
 * requestPermissionDynamics uses the company id from ConfigPrefs, while
 * requestPermissionDynamicsByCompany takes it as an argument. Both use the same request code and
 * the same onSuccess, so the callback cannot tell which method produced a reply.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAPermissionDynamicBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionDynamicListRequest extends HttpBiz {

    private PermissionDynamicListRequest.PermissionDynamicListCallback callback;

    public PermissionDynamicListRequest(PermissionDynamicListRequest.PermissionDynamicListCallback callback) {
        this.callback = callback;
    }

    /**
     * limit and page are strings here and are sent as JSON strings, each only when non-empty.
     */
    public void requestPermissionDynamics(String limit, String page){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            if (!TextUtils.isEmpty(limit)) {
                jsonObject.put("limit", limit);
            }
            if (!TextUtils.isEmpty(page)) {
                jsonObject.put("page", page);
            }
            postJsonOa("1153", jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Here page is an int, so it is sent as a JSON number, unlike the string page of
     * requestPermissionDynamics. For example, page 2 gives "page":2, not "page":"2".
     */
    public void requestPermissionDynamicsByCompany(String limit, int page,String company_id){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            // The given company_id replaces the one in ConfigPrefs. When it is empty, the body has
            // no company_id at all.
            if (!TextUtils.isEmpty(company_id)) {
                jsonObject.put("company_id", company_id);
            }
            if (!TextUtils.isEmpty(limit)) {
                jsonObject.put("limit", limit);
            }
            // page + "" is never empty (0 becomes "0"), so page is always sent, including 0 or
            // negative values.
            if (!TextUtils.isEmpty(page + "")) {
                jsonObject.put("page", page);
            }
            postJsonOa("1153", jsonObject);
        } catch (JSONException e) {
        }
    }

        @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            // Parsing runs only when a callback is set.
            List<OAPermissionDynamicBean> lists = parseJsonList(json, new PermissionDynamicTypeToken().getType());
            callback.onPermissionDynamicsLoaded(lists);
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // errorCode is not passed to the callback.
            callback.onError(json,code);
        }
    }

    public interface PermissionDynamicListCallback{
        void onPermissionDynamicsLoaded(List<OAPermissionDynamicBean> json);
        void onError(String json, int code);
    }
}
