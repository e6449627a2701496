/*
 * Sends a member id string and a group id under request code 1151, and reports the result to a
 * RemoveGroupMembersCallback. The body matches AddGroupMembersRequest field for field; only the
 * request code and the callback method differ. Key and company id come from ConfigPrefs, and each
 * is sent only when non-empty.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveGroupMembersRequest extends HttpBiz {

    private RemoveGroupMembersRequest.RemoveGroupMembersCallback callback;

    public RemoveGroupMembersRequest(RemoveGroupMembersRequest.RemoveGroupMembersCallback callback) {
        this.callback = callback;
    }

    /**
     * member_ids is sent as one string, as given. An empty member_ids or group_id still posts,
     * just without that field.
     */
    public void removeGroupMembers(String member_ids , String group_id){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            if (!TextUtils.isEmpty(member_ids)){
                jsonObject.put("member_ids" , member_ids);
            }
            if (!TextUtils.isEmpty(group_id)){
                jsonObject.put("group_id" , group_id);
            }
            // A JSONException from any put skips the post and is dropped.
            postJsonOa("1151", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        // The response body is ignored, so success only triggers onMembersRemoved.
        if (callback != null) {
            callback.onMembersRemoved();
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // errorCode is not passed on; the callback gets only the raw reply and code.
            callback.onError(json,code);
        }
    }

    public interface RemoveGroupMembersCallback{
        void onMembersRemoved();
        void onError(String json, int code);
    }
}
