/*
 * Posts two kinds of request and sends both replies through one parse into OAPermissionListBean
 * lists. getClient sends only the session key and company id under code 1152.
 * requestPermissionList adds limit and page under code 1154. Because onSuccess parses every reply
 * as a permission list, a getClient reply also reaches onPermissionListLoaded.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAPermissionListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionListRequest extends HttpBiz {
    private PermissionListRequest.PermissionListCallback callback;

    public PermissionListRequest(PermissionListRequest.PermissionListCallback callback) {
        this.callback = callback;
    }

    /**
     * Takes no arguments. Key and company id come from ConfigPrefs, and each is sent only when
     * non-empty.
     */
    public void getClient(){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            postJsonOa("1152", jsonObject);
        } catch (JSONException e) {
        }
    }

    public void requestPermissionList(String limit, String page){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            // The key here comes from getCurrentTokenCode rather than getCurrentTokenInfo as in
            // getClient, so the two methods can send different key values.
            if (!TextUtils.isEmpty(cp.getCurrentTokenCode())) {
                jsonObject.put("key", cp.getCurrentTokenCode());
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
            // A JSONException from any put skips the post and is dropped.
            postJsonOa("1154", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            // Parsing is skipped when callback is null.
            List<OAPermissionListBean> lists = parseJsonList(json, new PermissionListTypeToken().getType());
            callback.onPermissionListLoaded(lists);
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            callback.onError(json,code);
        }
    }

    public interface PermissionListCallback{
        void onPermissionListLoaded(List<OAPermissionListBean> json);
        void onError(String json, int code);
    }
}
