/*
 * Adds members to a group. addGroupMembers turns each CommunicationUser into an object holding
 * only its id and posts that array with the group id to Communication/Group/addGroupMember. The
 * overrides report success to a non-null listener without the response body, and report errors as
 * message plus status code.
 */
package com.app.dpw.api;

import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddGroupMember extends HttpBiz {

    private AddGroupGroupMemberCallback listener;

    public AddGroupMember(AddGroupGroupMemberCallback listener) {
        this.listener = listener;
    }

    public void addGroupMembers(String groupId, List<CommunicationUser> users) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("group_id",groupId);
            JSONArray  items = new JSONArray();
            // Each user becomes {"member_id": id}, so two users give an items array of two objects
            // and an empty list sends an empty array. A null list throws NullPointerException
            // here, which the JSONException catch does not handle.
            for (CommunicationUser user:users) {
                JSONObject member=new JSONObject();
                member.put("member_id", user.getId());
                items.put(member);
            }
            json.put("items",items);
            postJsonRun("Communication/Group/addGroupMember", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            // The response body and request id are dropped, so callers learn only that the call
            // succeeded.
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface AddGroupGroupMemberCallback {
        void onSuccess();

        void onError(String message, int statusCode);
    }
}
