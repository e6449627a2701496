/*
 * Requests one page of approval items under code "1146", always with a page size of 20, and parses
 * the reply into ApproveListBean objects for an optional listener. The two entry points differ
 * only in where the company id comes from: the stored session value or a value the caller
 * supplies.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.ApproveListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveListRequest extends HttpBiz {
    private ApproveListListener listener;

    public ApproveListRequest(ApproveListListener listener) {
        this.listener = listener;
    }

    public void requestPage(int page) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs config = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(config.getCurrentTokenInfo())) {
                json.put("key", config.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(config.getCompanyId())) {
                json.put("company_id", config.getCompanyId());
            }
            json.put("limit", 20);
            // page is sent only when positive, so 0 or a negative page omits the key; page 2 sends
            // "limit":20 and "page":2 alongside token and company id.
            if (page > 0) {
                json.put("page", page);
            }
            postJsonOa("1146", json);
        } catch (JSONException e) {

        }
    }

    public void requestByCompany(int page, String companyId) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs config = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(config.getCurrentTokenInfo())) {
                json.put("key", config.getCurrentTokenInfo());
            }
            // An empty companyId drops company_id from the request entirely; the stored
            // ConfigPrefs company id is not used as a fallback here.
            if (!TextUtils.isEmpty(companyId)) {
                json.put("company_id", companyId);
            }
            json.put("limit", 20);
            if (page > 0) {
                json.put("page", page);
            }
            postJsonOa("1146", json);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String result, int code) {
        if (listener != null) {
            // Parsing happens only when a listener exists; ApproveBeanListType supplies the
            // List<ApproveListBean> type that parseJsonList needs.
            List<ApproveListBean> data = parseJsonList(result, new ApproveBeanListType(this).getType());
            listener.onApproveListLoaded(data);
        }
    }

    @Override
    public void onError(String msg, int code, int statusCode) {
        if (listener != null) {
            listener.onApproveListFailed(msg, code);
        }
    }

    public interface ApproveListListener {
        void onApproveListLoaded(List<ApproveListBean> data);

        void onApproveListFailed(String msg, int code);
    }
}
