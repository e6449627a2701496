/*
 * Posts a store id and a type to the enableuser endpoint and delivers the response as a list of
 * ShopkeeperAndCustomServiceBean. enableUser builds the body with the current token. onSuccess
 * parses the list through ShopkeeperListType and hands it to onLoaded, and onError forwards the
 * text and type.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopkeeperApi extends HttpBiz {
    private ShopkeeperListener listener;

    public interface ShopkeeperListener {
        void onError(String data, int type);
        void onLoaded(List<ShopkeeperAndCustomServiceBean> bean);
    }

    public ShopkeeperApi(ShopkeeperListener listener) {
        this.listener = listener;
    }

    /**
     * 获取店长与客服列表
     */

    public void enableUser(String store_id, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("store_id", store_id);
            // The type is passed through as the caller's string; the response list depends on the
            // values sent here.
            jsonObject.put("type", type);
            postJsonRun("Store/MyStore/enableuser", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (listener != null) {
            // The local named jsonObject holds the parsed list, not a JSON object, and it is
            // passed on without a null check.
            List<ShopkeeperAndCustomServiceBean> jsonObject = parseJsonList(data, new ShopkeeperListType(this).getType());
            listener.onLoaded(jsonObject);
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener != null) {
            listener.onError(data, type);
        }
    }
}
