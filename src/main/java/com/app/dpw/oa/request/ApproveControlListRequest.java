/*
 * Fetches the list of available form controls under code "1130", sending only the session token
 * and company id, each when non-empty. It parses the reply into OAControlListBean objects for an
 * optional ApproveControlCallback, and failures pass on the message and code without the HTTP
 * status. If building the JSON throws JSONException, nothing is posted and no callback fires.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAControlListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveControlListRequest extends HttpBiz {
    private ApproveControlCallback listener;

    public ApproveControlListRequest(ApproveControlCallback listener) {
        this.listener = listener;
    }

    public void getClient() {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs config = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(config.getCurrentTokenInfo())) {
                json.put("key", config.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(config.getCompanyId())) {
                json.put("company_id", config.getCompanyId());
            }
            postJsonOa("1130", json);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String result, int code) {
        if (listener != null) {
            // The reply is parsed with the generic list type captured by ControlListTypeToken; no
            // parsing happens when no listener is set.
            List<OAControlListBean> data = parseJsonList(result, new ControlListTypeToken(this).getType());
            listener.onControlListLoaded(data);
        }
    }

    @Override
    public void onError(String msg, int code, int statusCode) {
        if (listener != null) {
            listener.onControlListFailed(msg, code);
        }
    }

    public interface ApproveControlCallback {
        void onControlListLoaded(List<OAControlListBean> mList);

        void onControlListFailed(String msg, int code);
    }
}
