/*
 * Asks the server whether a store has activity goods and hands the parsed answer to a listener.
 * checkActivity posts a JSON body holding the current token and the store id. The onSuccess
 * override parses the response into a BusinessActivitiesBean and forwards it, while onError
 * forwards the failure text and type.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.BusinessActivitiesBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCheckApi extends HttpBiz {
    /**
     * Optional receiver of results; when it is null, both success and error responses are dropped.
     */
    private ActivityCheckListener listener;

    public interface ActivityCheckListener {
        void onError(String data, int type);

        void onLoaded(BusinessActivitiesBean businessActivitiesBean);
    }

    public ActivityCheckApi(ActivityCheckListener listener) {
        this.listener = listener;
    }


    /**
     * 判断是否有活动商品
     */

    public void checkActivity(String storeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The key field takes its token from getCurrentTokenInfo, while the goods and order
            // request classes use getCurrentTokenCode instead.
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("store_id", storeId);

            postJsonRun("Store/MyStore/isActivity", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (listener != null) {
            BusinessActivitiesBean businessActivitiesBean = parseJson(data, BusinessActivitiesBean.class);
            // A null parse result is dropped, so onLoaded never receives null and the caller gets
            // no callback in that case.
            if (businessActivitiesBean != null) {
                listener.onLoaded(businessActivitiesBean);
            }
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener != null) {
            listener.onError(data, type);
        }
    }
}
