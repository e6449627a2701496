package com.app.dpw.api;

import com.app.dpw.bean.Buy;
import com.app.dpw.session.ConfigPrefs;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Lists the VIP memberships that can be bought, with their names and prices.
 */
public class VipGoodsApi extends HttpBiz {

    public interface VipGoodsCallback {
        void onSuccess(List<Buy> buyList);

        void onError(String error, int errorCode);
    }

    private VipGoodsCallback listener;

    public VipGoodsApi(VipGoodsCallback listener) {
        this.listener = listener;
    }

    public void request() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            postJson("index.php?act=member_vip&op=goods_list", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            List<Buy> list = parseJsonList(data, new TypeToken<List<Buy>>() {
            }.getType());
            listener.onSuccess(list);
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onError(error, statusCode);
        }
    }
}
