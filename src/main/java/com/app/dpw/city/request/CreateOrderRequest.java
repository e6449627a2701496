/*
 * Places an order for a list of goods to one delivery address and returns the server's CreateOrder
 * to a listener. createOrder builds a body with the token, the address id and a goods array.
 * onSuccess parses the reply, raises any overall or per-store payable total below 0.01 to exactly
 * "0.01", and then calls the listener.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.CreateOrder;
import com.app.dpw.city.bean.StoreOrderList;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Goods;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单的请求接口
 */
public class CreateOrderRequest extends HttpBiz {



    public CreateOrderRequest(CreateOrderListener l) {
        listener = l;
    }

    private CreateOrderListener listener;

    public void createOrder(List<Goods> goodses, String address_id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("address_id", address_id);
            JSONArray good_arry = new JSONArray();
            // Each entry carries only goods_id and goods_num; an empty list still posts an empty
            // goods array.
            for (Goods goods : goodses) {
                JSONObject good_object = new JSONObject();
                good_object.put("goods_id", goods.goods_id);
                good_object.put("goods_num", goods.goods_num);
                good_arry.put(good_object);
            }
            jsonObject.put("goods", good_arry);
            postJsonRun("Store/MemberBuy/buy", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int biz) {
        if (listener != null) {
            CreateOrder createOrder = parseJson(result, CreateOrder.class);
            if (createOrder != null) {//防止接口返回订单总额低于0.01元
                // BigDecimal compares the string amounts exactly. For example, "0.005" or "0"
                // compares below 0.01 (result -1) and becomes "0.01", while "0.01" or "12.50" is
                // left unchanged. An empty or null amount is skipped.
                if (!TextUtils.isEmpty(createOrder.total_pay_amount) && new BigDecimal(createOrder.total_pay_amount).compareTo(new BigDecimal("0.01")) == -1) {
                    createOrder.total_pay_amount = "0.01";
                }
                for (StoreOrderList orderList : createOrder.store_order_list) {
                    // The same floor is applied to each store's sub-order total, and null entries
                    // are skipped.
                    if (orderList != null && !TextUtils.isEmpty(orderList.total_pay_amount) && new BigDecimal(orderList.total_pay_amount).compareTo(new BigDecimal("0.01")) == -1) {
                        orderList.total_pay_amount = "0.01";
                    }
                }
            }
            // Called even when parsing gave null, because only the amount adjustment sits inside
            // the null check.
            listener.onOrderCreated(createOrder);

        }
    }

    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
    }


    public interface CreateOrderListener {
        public void onOrderCreated(CreateOrder order);

        public void onError(String info, int biz);
    }
}
