/*
 * Sends a partial store update: only the fields the caller supplies are put into the JSON body,
 * which HttpBiz then posts. Strings count as absent when empty and ints when -1, while class_id is
 * compared with "" directly and the image list is sent on every call. The callback learns only of
 * success, or of the error message and status.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateStoreRequest extends HttpBiz {

    private Callback callback;

    public UpdateStoreRequest(Callback callback) {
        this.callback = callback;
    }


    public void requestUpdateStore(String store_id,
                                   String store_name,
                                   String business_hour,
                                   String class_id,
                                   int store_type,
                                   String description,
                                   String label,
                                   String logo,
                                   String business_license,
                                   String address,
                                   String longitude,
                                   String latitude,
                                   int status,
                                   String telephone,
                                   String area_id,
                                   final List<AlbumInfo> imgs) {

        JSONObject jo = new JSONObject();
        try {
            jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jo.put("store_id", store_id);
            // class_id is checked with equals rather than TextUtils.isEmpty. A null class_id
            // therefore throws NullPointerException, which the JSONException catch does not
            // handle, so no request is sent.
            if (!class_id.equals("")) {
                jo.put("class_id", class_id);
            }

            if (!TextUtils.isEmpty(business_hour)) {
                jo.put("business_hour", business_hour);
            }

            // -1 leaves store_type out of the body; any other value, 0 included, is sent.
            if (store_type != -1) {
                jo.put("store_type", store_type);
            }

            if (!TextUtils.isEmpty(description)) {
                jo.put("description", description);
            }
            if (!TextUtils.isEmpty(label)) {
                jo.put("label", label);
            }
            if (!TextUtils.isEmpty(logo)) {
                jo.put("logo", logo);
            }
            JSONArray ja = new JSONArray();
            // imgs must not be null. Only each AlbumInfo's id is collected, in list order; for
            // example, two albums give a two-element id array.
            for (int i = 0; i < imgs.size(); i++) {
                ja.put(i, imgs.get(i).id);
            }
            // Sent unconditionally, so an empty image list goes out as an empty array rather than
            // being omitted.
            jo.put("img", ja);
            if (!TextUtils.isEmpty(address)) {
                jo.put("address", address);
            }
            if (!TextUtils.isEmpty(longitude)) {
                jo.put("longitude", longitude);
            }
            if (!TextUtils.isEmpty(latitude)) {
                jo.put("latitude", latitude);
            }
            if (!TextUtils.isEmpty(store_name)) {
                jo.put("store_name", store_name);
            }
            if (!TextUtils.isEmpty(telephone)) {
                jo.put("telephone", telephone);
            }
            // As with store_type, -1 means the status key is left out.
            if (status != -1) {
                jo.put("status", status);
            }
            if (!TextUtils.isEmpty(area_id)) {
                jo.put("area_id", area_id);
            }
            if (!TextUtils.isEmpty(business_license)) {
                jo.put("business_license", business_license);
            }
            postJsonRun("Store/MyStore/updateStore", jo);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        // Success is reported without looking at the response, even when it is null.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(String message, int status, int errorCode) {
        if (callback != null) {
            // status is passed on as errCode; errorCode is dropped.
            callback.onError(message, status);
        }
    }


    public interface Callback {
        public void onSuccess();

        public void onError(String message, int errCode);
    }

}
