/*
 * Fetches a page of users for one group under request code 1155. The reply is parsed into
 * OAPermissionUserListBean objects for a PermissionUserListCallback. The body holds the
 * ConfigPrefs key and company id plus group_id, limit and page, and each is dropped when empty.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAPermissionUserListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionUserListRequest extends HttpBiz {

    private PermissionUserListRequest.PermissionUserListCallback callback;

    public PermissionUserListRequest(PermissionUserListRequest.PermissionUserListCallback callback) {
        this.callback = callback;
    }

    /**
     * With an empty group_id the request still posts, just without that field. For example, ("",
     * "10", "1") sends key, company_id, limit "10" and page "1".
     */
    public void requestPermissionUsers(String group_id ,String limit, String page){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            if (!TextUtils.isEmpty(group_id)) {
                jsonObject.put("group_id", group_id);
            }
            if (!TextUtils.isEmpty(limit)) {
                jsonObject.put("limit", limit);
            }
            if (!TextUtils.isEmpty(page)) {
                jsonObject.put("page", page);
            }
            // Any JSONException before this line skips the post and is dropped.
            postJsonOa("1155", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            // Parsing happens only when a callback is set, with PermissionUserListTypeToken
            // supplying the element type.
            List<OAPermissionUserListBean> lists = parseJsonList(json, new PermissionUserListTypeToken().getType());
            callback.onPermissionUsersLoaded(lists);
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // errorCode is not forwarded.
            callback.onError(json,code);
        }
    }

    public interface PermissionUserListCallback{
        void onPermissionUsersLoaded(List<OAPermissionUserListBean> json);
        void onError(String json, int code);
    }
}
