/*
 * Requests one page of approval forms from endpoint "1132", sending limit and page as strings
 * together with the session key and company id. The base class parses the reply into an
 * OAApproveFormListBean and hands it to the listener, and errors are passed on as a message and
 * status.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAApproveFormListBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveFormListRequest extends HttpBiz {
    private ApproveFormListListener listener;

    public ApproveFormListRequest(ApproveFormListListener listener) {
        this.listener = listener;
    }

    /**
     * limit and page are sent as strings exactly as given. Either one is left out when it is
     * empty, so its absence is settled by the server.
     */
    public void requestFormList(String limit, String page) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenInfo()))
                json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCompanyId()))
                json.put("company_id", ConfigPrefs.getInstance().getCompanyId());
            if (!TextUtils.isEmpty(limit))
                json.put("limit", limit);
            if (!TextUtils.isEmpty(page))
                json.put("page", page);

            // A JSONException thrown before this point means no request is made and no callback
            // reaches the listener.
            postJsonOa("1132", json);

        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String json, int tag) {
        if (listener != null) {
            // The whole reply is mapped to a single bean rather than a list.
            listener.onFormListLoaded(parseJson(json, OAApproveFormListBean.class));
        }
    }

    @Override
    public void onError(String error, int status, int s) {
        if (listener != null) {
            // The third int from the base callback is not forwarded.
            listener.onError(error, status);
        }
    }

    public interface ApproveFormListListener {
        void onFormListLoaded(OAApproveFormListBean bean);

        void onError(String error, int status);
    }
}
