/*
 * Fetches an order by id using the stored token and delivers two beans together. The whole
 * response is parsed as a CityOrderBean, and its address field is parsed again separately as an
 * AddressInfo. onError forwards the message and code unchanged.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AddressInfo;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailApi extends HttpBiz {
    private OrderDetailListener listener;

    public OrderDetailApi(OrderDetailListener listener) {
        this.listener = listener;
    }

    public void requestOrderDetail(String orderId) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            ob.put("order_id", orderId);
            postJsonRun("Store/MemberOrder/orderDetail", ob);
        } catch (JSONException e) {
        }
    }



    @Override
    public void onSuccess(String result, int requestCode) {
        if (listener != null) {
            // The order bean is parsed before the JSONObject step. If the result is not a valid
            // JSON object, the constructor below throws and the listener gets no callback at all.
            CityOrderBean orderBean = parseJson(result, CityOrderBean.class);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString returns "" when the address field is absent, and that empty string is
                // what goes to parseJson.
                String mAddInfo = jsonObject.optString("address");
                AddressInfo addressInfo = parseJson(mAddInfo, AddressInfo.class);
                listener.onSuccess(orderBean, addressInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null)
            listener.onError(strMsg, ret);
    }

    public interface OrderDetailListener {
        void onSuccess(CityOrderBean orderBean, AddressInfo addressInfo);

        void onError(String strMsg, int ret);
    }
}
