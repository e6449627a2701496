/*
 * Requests one page of approval entries from endpoint "1134" and parses the reply into a
 * List<OAApproveListBean>. parseJsonList needs the full generic type, which ListTypeToken
 * supplies, and the list is then passed to the listener.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAApproveListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveListRequest4 extends HttpBiz {
    private ApproveListListener listener;

    public ApproveListRequest4(ApproveListListener listener) {
        this.listener = listener;
    }

    /**
     * Paging values are strings that are dropped when empty. The session key and company id are
     * added the same way.
     */
    public void requestApproveList(String limit, String page) {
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

            postJsonOa("1134", json);

        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String json, int tag) {
        if (listener != null) {
            // Erasure would leave a plain List.class without its element type, so a TypeToken
            // subclass carries List<OAApproveListBean> to parseJsonList.
            List<OAApproveListBean> list = parseJsonList(json, new ListTypeToken(this).getType());

            listener.onApproveListLoaded(list);
        }
    }

    @Override
    public void onError(String error, int status, int s) {
        if (listener != null) {
            // Only the message and status reach the listener.
            listener.onError(error, status);
        }
    }

    public interface ApproveListListener {
        void onApproveListLoaded(List<OAApproveListBean> list);

        void onError(String error, int status);
    }
}
