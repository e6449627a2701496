/*
 * Places an order for one or more goods through index.php?act=member_buy&op=buy and returns the
 * resulting pay_id to the listener. buyGoods flattens the goods list into a JSON array, sent
 * alongside the token, an optional order message and an optional address. onSuccess pulls pay_id
 * out of the response object.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Goods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：BuyGoods
 * 详细：购买商品
 */
public class BuyGoods extends HttpBiz {

    public interface BuyGoodsListener {
        void onSuccess(String data);

        void onError(String err, int statueCode);
    }

    private BuyGoodsListener listener;

    public BuyGoods(BuyGoodsListener listener) {
        this.listener = listener;
    }

    /**
     * orderMsg, service_time and addressId are compared with equals, so each must be non-null; an
     * empty string leaves its field out.
     */
    public void buyGoods(ArrayList<Goods> goods, String orderMsg, String service_time, String addressId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            if (!orderMsg.equals("")) {
                jsonObject.put("order_message", orderMsg);
            }
            if (!addressId.equals("")) {
                jsonObject.put("address_id", addressId);
            }
            JSONArray jsonArray = new JSONArray();
            // Each item becomes {goods_id, goods_num}, plus the same service_time when it is set;
            // for example, two goods with service_time "10:00" give a two-element array whose
            // objects both carry service_time.
            for (Goods item : goods) {
                JSONObject obj = new JSONObject();
                obj.put("goods_id", item.goods_id);
                obj.put("goods_num", item.goods_num);
                if (!service_time.equals("")) {
                    obj.put("service_time", service_time);
                }
                jsonArray.put(obj);
            }
            jsonObject.put("goods", jsonArray);
            postJson("index.php?act=member_buy&op=buy", jsonObject);
        } catch (JSONException e) {

        }
    }


    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // pay_id is read as text with optString, which yields an empty string if it is
                // absent, and is then passed through parseJson as a String.
                String pay_id = parseJson(jsonObject.optString("pay_id"), String.class);
                listener.onSuccess(pay_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
