/*
 * Fetches one store's details: requestInfo posts the token and id, and onSuccess parses the body
 * into a Shop for the view; errors go to onInfoError.
 */
package com.app.dpw.group.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.Shop;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取机构资料。该接口用户获取机构详情
 */
public class GroupInfoRequest extends HttpBiz {
    private GroupInfoView view;

    /**
     * StoreId 请求信息的机构ID
     */
    public void requestInfo(String uuid) {
        JSONObject object = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            object.put("key", prefs.getCurrentTokenInfo());
            // The uuid argument is sent under the store_id field.
            object.put("store_id", uuid);
            postJsonRun("Orgnize/MyStore/index", object);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        if (!TextUtils.isEmpty(data)) {
            // An empty body skips parsing and the view gets no callback; otherwise whatever
            // parseJson returns is passed on unchanged.
            Shop info = parseJson(data, Shop.class);
            if (view != null) {
                view.onInfoLoaded(info);
            }
        }
    }

    @Override
    public void onError(String message, int requestCode, int errorNo) {
        if (view != null) {
            view.onInfoError(message, requestCode);
        }
    }

    public GroupInfoRequest(GroupInfoView view) {
        this.view = view;
    }

    public interface GroupInfoView {

        void onInfoLoaded(Shop shop);

        void onInfoError(String message, int requestCode);
    }
}
