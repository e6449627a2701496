/*
 * Submits a new store: createStore builds a JSON body from the form fields and album ids and posts
 * it, then reports only success or failure to the view, since onSuccess ignores the response body.
 */
package com.app.dpw.group.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建机构。 该接口用于创建机构
 */
public class GroupNameChecker extends HttpBiz {
    private NameCheckView view;

    //创建机构
    public void createStore(String name, String business_hour, String description, String logo, String business_license,
                            String address, String longitude, String latitude, String telephone, List<AlbumInfo> albums) {
        JSONObject object = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            object.put("key", prefs.getCurrentTokenInfo());
            // Each optional text field is added only when non-empty, so blank inputs are left out
            // of the body rather than sent as empty strings.
            if (!TextUtils.isEmpty(business_hour)) {
                object.put("business_hour", business_hour);
            }
            if (!TextUtils.isEmpty(description)) {
                object.put("description", description);
            }
            if (!TextUtils.isEmpty(logo)) {
                object.put("logo", logo);
            }
            // albums must not be null; an empty list still sends an empty img array. Only each
            // album's id is sent, at the same index as in the list.
            JSONArray array = new JSONArray();
            for (int i = 0; i < albums.size(); i++) {
                array.put(i, albums.get(i).id);
            }
            object.put("img", array);
            if (!TextUtils.isEmpty(address)) {
                object.put("address", address);
            }
            if (!TextUtils.isEmpty(longitude)) {
                object.put("longitude", longitude);
            }
            if (!TextUtils.isEmpty(latitude)) {
                object.put("latitude", latitude);
            }
            // The name parameter goes out as store_name and, like the other optional fields, is
            // skipped when empty.
            if (!TextUtils.isEmpty(name)) {
                object.put("store_name", name);
            }
            if (!TextUtils.isEmpty(telephone)) {
                object.put("telephone", telephone);
            }
            if (!TextUtils.isEmpty(business_license)) {
                object.put("business_license", business_license);
            }
            // store_type is always sent as 4, whatever the inputs.
            object.put("store_type", 4);
            // If any put throws JSONException the catch swallows it, so nothing is posted and
            // neither view callback fires.
            postJsonRun("Orgnize/MyStore/createStore", object);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        if (view != null) {
            view.onCreateSuccess();
        }
    }

    @Override
    public void onError(String message, int requestCode, int errorNo) {
        if (view != null) {
            view.onCreateError(message, requestCode);
        }
    }

    public GroupNameChecker(NameCheckView view) {
        this.view = view;
    }

    public interface NameCheckView {

        void onCreateSuccess();

        void onCreateError(String message, int requestCode);
    }
}
