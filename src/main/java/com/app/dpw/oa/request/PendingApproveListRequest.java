/*
 * Requests a page of approval items filtered by check under request code 1135. The reply is parsed
 * into OAApproveListBean objects for an ApproveListCallback. The body combines the ConfigPrefs key
 * and company id with check, limit and page, and each is omitted when empty.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAApproveListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingApproveListRequest  extends HttpBiz {

    private ApproveListCallback callback;

    public PendingApproveListRequest(ApproveListCallback callback) {
        this.callback = callback;
    }

    /**
     * limit and page go out as JSON strings, not numbers. For example, limit "20" and page "2"
     * become "limit":"20","page":"2".
     */
    public void requestApproveList(String check ,String limit,String page){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            if (!TextUtils.isEmpty(check)) {
                jsonObject.put("check", check);
            }
            if (!TextUtils.isEmpty(limit)) {
                jsonObject.put("limit", limit);
            }
            if (!TextUtils.isEmpty(page)) {
                jsonObject.put("page", page);
            }
            // A JSONException from any put skips the post and is dropped.
            postJsonOa("1135", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            // The type token keeps the List<OAApproveListBean> element type for Gson. Parsing is
            // skipped when callback is null.
            List<OAApproveListBean> lists = parseJsonList(json, new ApproveListTypeToken().getType());
            callback.onApproveListLoaded(lists);
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            callback.onError(json,code);
        }
    }

    public interface ApproveListCallback{
        void onApproveListLoaded(List<OAApproveListBean> json);
        void onError(String json, int code);
    }

}
