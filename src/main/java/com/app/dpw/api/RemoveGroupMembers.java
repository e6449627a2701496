/*
 * Removes a set of members from a group via Communication/Group/delGroupMember and, on success,
 * returns the same member list to the listener. removeGroupMembers stores the list in a field
 * before sending, and onSuccess hands that stored list back, so each instance serves one request
 * at a time.
 */
package com.app.dpw.api;

import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：RemoveGroupMembers
 */
public class RemoveGroupMembers extends HttpBiz {
    public interface RemoveGroupMembersListener {
        void onSuccess(List<CommunicationUser> members);

        void onError(String err, int statueCode);
    }

    private RemoveGroupMembersListener listener;

    /**
     * Set by each removeGroupMembers call; a second call made before the first reply arrives
     * overwrites it, and the first success would then report the newer list.
     */
    private List<CommunicationUser> members;

    public RemoveGroupMembers(RemoveGroupMembersListener listener) {
        this.listener = listener;
    }

    public void removeGroupMembers(String groupId, List<CommunicationUser> members) {
        this.members = members;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("group_id", groupId);

            JSONArray jsonArray = new JSONArray();
            // Each user becomes {member_id}; for three users, items holds three such objects.
            for (CommunicationUser user : members) {
                JSONObject obj = new JSONObject();
                obj.put("member_id", user.getId());
                jsonArray.put(obj);
            }
            jsonObject.put("items", jsonArray);
            postJsonRun("Communication/Group/delGroupMember", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            listener.onSuccess(members);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
