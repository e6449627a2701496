/*
 * Loads one page of the member's orders, optionally filtered by buyer status, and hands the parsed
 * list to a listener. fetchOrders posts the token, the page number and the filter. onSuccess
 * parses the body into List<CityOrderBean> using CityOrderTypeToken's type, and onError passes the
 * message through.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CityOrderListRequest extends HttpBiz {


    public CityOrderListRequest(CityOrderListListener l) {
        listener = l;
    }

    private CityOrderListListener listener;

    public void fetchOrders(int pagenum, String buy_status) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("pagenum", pagenum);
            // A null or empty status leaves buyer_status out of the body entirely, so the server
            // gets an unfiltered request rather than an empty filter value.
            if (!TextUtils.isEmpty(buy_status)) {
                jsonObject.put("buyer_status", buy_status);
            }
            postJsonRun("Store/MemberOrder/orderList", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int biz) {
        if (listener != null) {
            // The TypeToken subclass keeps the generic element type, which a plain List.class
            // could not carry through Gson.
            List<CityOrderBean> data = parseJsonList(result, new CityOrderTypeToken().getType());
            listener.onOrdersLoaded(data);
        }
    }

    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
    }

    public interface CityOrderListListener {
        public void onOrdersLoaded(List<CityOrderBean> data);

        public void onError(String info, int biz);
    }
}
