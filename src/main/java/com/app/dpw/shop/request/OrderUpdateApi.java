/*
 * Changes order state from the buyer or seller side, always through the single updateOrder
 * endpoint. Each method sends the token from getCurrentTokenCode, the order id and the store id.
 * It adds only the fields for its own action: buyer_status, buyer_del, seller_status, seller_del,
 * cancel_msg or drawback_status. The raw response string goes to onUpdated without parsing, and
 * errors pass their text and type on.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderUpdateApi extends HttpBiz {
    private OrderUpdateListener listener;

    public interface OrderUpdateListener {
        void onUpdated(String order);

        void onError(String data, int flag);
    }

    public OrderUpdateApi(OrderUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * 订单更新接口
     */


    public void updateBuyerStatus(String order_id, int status, String store_id) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("order_id", order_id);
            jsonObject.put("store_id", store_id);
            // The int status is concatenated into its decimal string, so 2 is sent as "2".
            jsonObject.put("buyer_status", "" + status);
            postJsonRun("Store/MyStoreOrder/updateOrder", jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 删除订单
     */

    public void updateBuyerDelete(String order_id, int status, String store_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("order_id", order_id);
            // The int status goes into buyer_del rather than buyer_status, as a decimal string.
            jsonObject.put("buyer_del", String.valueOf(status));
            jsonObject.put("store_id", store_id);

            postJsonRun("Store/MyStoreOrder/updateOrder", jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 商家取消订单
     */

    public void updateSellerCancel(String order_id, String status, String store_id, String cancelMsg) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("order_id", order_id);
            jsonObject.put("seller_status", status);
            // cancel_msg is added only when it is neither null nor empty, so a blank message
            // leaves the key out of the body entirely.
            if (!TextUtils.isEmpty(cancelMsg))
                jsonObject.put("cancel_msg", cancelMsg);
            jsonObject.put("store_id", store_id);

            postJsonRun("Store/MyStoreOrder/updateOrder", jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 商家删除订单
     */

    public void updateSellerDelete(String order_id, String status, String store_id, String cancelMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("order_id", order_id);
            jsonObject.put("seller_status", status);
            // seller_del is always the string "1", whatever status is passed; otherwise the body
            // matches updateSellerCancel.
            jsonObject.put("seller_del", "1");
            if (!TextUtils.isEmpty(cancelMsg))
                jsonObject.put("cancel_msg", cancelMsg);
            jsonObject.put("store_id", store_id);
            postJsonRun("Store/MyStoreOrder/updateOrder", jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 商家更新订单
     */
    public void updateSellerStatus(String order_id, String status, String store_id) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("order_id", order_id);
            // Sends seller_status alone, with no cancel message and no delete flag.
            jsonObject.put("seller_status", status);
            jsonObject.put("store_id", store_id);
            postJsonRun("Store/MyStoreOrder/updateOrder", jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 同意退款
     */
    public void markDrawbackApproved(String order_id, int statu, String storeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("order_id", order_id);
            // The int argument is sent as seller_status, in decimal string form.
            jsonObject.put("seller_status", String.valueOf(statu));
            jsonObject.put("store_id", storeId);
            // drawback_status is fixed at "2" here and at "3" in markDrawbackRejected; that
            // constant is the only difference between the two bodies.
            jsonObject.put("drawback_status", "2");
            postJsonRun("Store/MyStoreOrder/updateOrder", jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 拒绝退款
     */
    public void markDrawbackRejected(String order_id, int status, String storeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("order_id", order_id);
            jsonObject.put("seller_status", String.valueOf(status));
            jsonObject.put("store_id", storeId);
            // Apart from this constant, the body is built the same way as in markDrawbackApproved.
            jsonObject.put("drawback_status", "3");
            postJsonRun("Store/MyStoreOrder/updateOrder", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        // The response is forwarded as it is, even when it is null or empty.
        if (listener != null)
            listener.onUpdated(data);
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener != null)
            listener.onError(data, type);
    }
}
