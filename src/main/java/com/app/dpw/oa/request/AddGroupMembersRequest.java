/*
 * Sends a member id string and a group id under request code 1150 and reports the result to an
 * AddGroupMembersCallback. The key and company id are read from ConfigPrefs on each call, and
 * every field is sent only when non-empty.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGroupMembersRequest extends HttpBiz {

    private AddGroupMembersRequest.AddGroupMembersCallback callback;

    public AddGroupMembersRequest(AddGroupMembersRequest.AddGroupMembersCallback callback) {
        this.callback = callback;
    }

    public void addGroupMembers(String member_ids , String group_id){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            // member_ids is sent as one string, not as a JSON array, so the caller decides its
            // format.
            if (!TextUtils.isEmpty(member_ids)){
                jsonObject.put("member_ids" , member_ids);
            }
            if (!TextUtils.isEmpty(group_id)){
                jsonObject.put("group_id" , group_id);
            }
            // A JSONException from any put skips this post and is dropped.
            postJsonOa("1150", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        // The response body is not read, so success only triggers onMembersAdded.
        if (callback != null) {
            callback.onMembersAdded();
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // errorCode is not forwarded; the callback gets only the raw reply and code.
            callback.onError(json,code);
        }
    }

    public interface AddGroupMembersCallback{
        void onMembersAdded();
        void onError(String json, int code);
    }
}
