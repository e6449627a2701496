/*
 * Sends a create-store call. createStore builds a JSON body from its arguments and posts it
 * through the inherited postJsonRun to Store/MyStore/createStore. Results come back through the
 * onSuccess and onError overrides, which forward to the listener given at construction. The
 * response body is not parsed, so the listener learns only of success, or the error message and
 * id. The token and the img array are always sent; other strings are left out when empty, and the
 * two ints when they are -1.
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

public class CreateStoreRequest extends HttpBiz {

    private CreateStoreListener listener;

    public CreateStoreRequest(CreateStoreListener listener) {
        this.listener = listener;
    }

    /**
     * 创建店铺接口
     *
     * @param storeName       店铺名称
     * @param businessHour    营业时间
     * @param classId         经营类别 id
     * @param storeType       店铺类型，-1 表示不传
     * @param description     描述
     * @param label           标签
     * @param logo            logo
     * @param businessLicense 营业执照
     * @param address         地址
     * @param longitude       经度
     * @param latitude        纬度
     * @param status          状态，-1 表示不传
     * @param telephone       电话
     * @param img_ids         店铺图片=>数组
     */
    public void createStore(String storeName, String businessHour, String classId, int storeType,
                            String description, String label, String logo, String businessLicense,
                            String address, String longitude, String latitude, int status,
                            String telephone, List<AlbumInfo> img_ids) {
        JSONObject postData = new JSONObject();
        try {
            // The current token from ConfigPrefs is sent under key on every call, whatever the
            // other arguments.
            postData.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            // Unlike the other strings, classId is compared with equals, so it must not be null.
            // An empty string leaves class_id out.
            if (!classId.equals("")) {
                postData.put("class_id", classId);
            }

            if (!TextUtils.isEmpty(businessHour)) {
                postData.put("business_hour", businessHour);
            }

            // -1 means "not set": storeType 2 sends store_type 2, while storeType -1 leaves the
            // key out. Any other value, including 0, is sent.
            if (storeType != -1) {
                postData.put("store_type", storeType);
            }

            if (!TextUtils.isEmpty(description)) {
                postData.put("description", description);
            }

            if (!TextUtils.isEmpty(label)) {
                postData.put("label", label);
            }

            if (!TextUtils.isEmpty(logo)) {
                postData.put("logo", logo);
            }

            // Collects only the id of each AlbumInfo, by index, so img_ids must not be null. An
            // empty list still sends img as an empty array, and two entries with ids a and b give
            // img [a, b].
            JSONArray images = new JSONArray();
            for (int i = 0; i < img_ids.size(); i++) {
                images.put(i, img_ids.get(i).id);
            }
            postData.put("img", images);

            if (!TextUtils.isEmpty(address)) {
                postData.put("address", address);
            }

            if (!TextUtils.isEmpty(longitude)) {
                postData.put("longitude", longitude);
            }

            if (!TextUtils.isEmpty(latitude)) {
                postData.put("latitude", latitude);
            }

            if (!TextUtils.isEmpty(storeName)) {
                postData.put("store_name", storeName);
            }

            if (!TextUtils.isEmpty(telephone)) {
                postData.put("telephone", telephone);
            }

            // Same -1 rule as storeType: only values other than -1 add a status key.
            if (status != -1) {
                postData.put("status", status);
            }

            if (!TextUtils.isEmpty(businessLicense)) {
                postData.put("business_license", businessLicense);
            }

            // Runs only if every put above succeeded. A JSONException skips the post, and then
            // neither listener method is called.
            postJsonRun("Store/MyStore/createStore", postData);

        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String response, int errorId) {
        // The response text is ignored. With a null listener the result is dropped without notice.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String errorMsg, int errorId, int code) {
        if (listener != null) {
            listener.onFailure(errorMsg, errorId);
        }
    }

    /**
     * Callback contract for createStore: onSuccess carries no data, and onFailure gets the message
     * and error id from onError. The code argument of onError is not passed on.
     */
    public interface CreateStoreListener {

        public void onSuccess();

        public void onFailure(String msg, int errorId);

    }

}
