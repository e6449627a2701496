/*
 * Posts an id to endpoint "1138" and maps the reply with HttpBiz.parseJson into an
 * OAApproveFormDetailBean, which is forwarded to the listener. Errors are forwarded as a message
 * and status only.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAApproveFormDetailBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveFormDetailRequest extends HttpBiz {
    private ApproveFormDetailListener listener;

    public ApproveFormDetailRequest(ApproveFormDetailListener listener) {
        this.listener = listener;
    }

    /**
     * The key and company_id come from ConfigPrefs, and the id is added only when it is non-empty.
     * A JSONException means nothing is posted and no callback follows.
     */
    public void requestFormDetail(String id) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenInfo()))
                json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCompanyId()))
                json.put("company_id", ConfigPrefs.getInstance().getCompanyId());
            if (!TextUtils.isEmpty(id))
                json.put("id", id);

            postJsonOa("1138", json);

        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String json, int tag) {
        if (listener != null) {

            // Mapping from the reply to the bean is done by the base class, and the result is
            // passed on as returned.
            OAApproveFormDetailBean detailBean = parseJson(json, OAApproveFormDetailBean.class);

            listener.onFormDetailLoaded(detailBean);
        }
    }

    @Override
    public void onError(String error, int status, int s) {
        if (listener != null) {
            // The third int from the base callback is dropped.
            listener.onError(error, status);
        }
    }

    public interface ApproveFormDetailListener {
        void onFormDetailLoaded(OAApproveFormDetailBean bean);

        void onError(String error, int status);
    }
}
