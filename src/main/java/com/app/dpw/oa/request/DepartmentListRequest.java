/*
 * Loads the company's departments under code "1013", sending the session token and company id only
 * when each is non-empty. The reply is parsed into OADepartmentListBean objects for an optional
 * DepartmentListListener. Errors pass on message and code but not the HTTP status. If building the
 * JSON throws JSONException, nothing is posted and the listener hears nothing.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentListRequest extends HttpBiz {
    private DepartmentListListener listener;

    public DepartmentListRequest(DepartmentListListener listener) {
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
            postJsonOa("1013", json);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String result, int code) {
        if (listener != null) {
            // DepartmentListTypeToken supplies the List<OADepartmentListBean> type for parsing,
            // which is skipped entirely when no listener is set.
            List<OADepartmentListBean> data = parseJsonList(result, new DepartmentListTypeToken(this).getType());
            listener.onDepartmentListLoaded(data);
        }
    }

    @Override
    public void onError(String msg, int code, int statusCode) {
        if (listener != null) {
            listener.onDepartmentListFailed(msg, code);
        }
    }

    public interface DepartmentListListener {
        void onDepartmentListLoaded(List<OADepartmentListBean> data);

        void onDepartmentListFailed(String msg, int code);
    }
}
