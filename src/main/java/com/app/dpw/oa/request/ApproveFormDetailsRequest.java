/*
 * Uses the same endpoint code "1138" and request body as ApproveFormDetailRequest, but maps the
 * reply into OAApproveFormDetailsBean and reports through a listener with its own method names.
 * Results come back through onSuccess and onError, which are driven by the HttpBiz base.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAApproveFormDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveFormDetailsRequest extends HttpBiz {
    private ApproveFormDetailsListener listener;

    public ApproveFormDetailsRequest(ApproveFormDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * The body holds the session key and company_id plus the id, and each is added only when it is
     * non-empty. If building the body throws JSONException, no request is sent and the listener is
     * never called.
     */
    public void requestFormDetails(String id) {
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

            // parseJson in the base class turns the raw reply into the bean type named here.
            OAApproveFormDetailsBean bean = parseJson(json, OAApproveFormDetailsBean.class);

            listener.onFormDetailsLoaded(bean);
        }
    }

    @Override
    public void onError(String error, int status, int s) {
        if (listener != null) {
            // The listener's method is named onFailure here, and the third int is dropped.
            listener.onFailure(error, status);
        }
    }

    public interface ApproveFormDetailsListener {
        void onFormDetailsLoaded(OAApproveFormDetailsBean bean);

        void onFailure(String error, int status);
    }
}
