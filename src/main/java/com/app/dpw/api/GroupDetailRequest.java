/*
 * Loads one group's details. loadGroupDetail posts the group_id and the current token through
 * postJsonRun to the Communication/Group/groupDetail path. onSuccess maps the response onto a
 * GroupInfo for the callback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.GroupInfo;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupDetailRequest extends HttpBiz{

    public interface GroupDetailCallback{
        void onSuccess(GroupInfo groupInfo);

        void onError(String errorMessage, int errorCode);
    }

    private GroupDetailCallback callback;

    public GroupDetailRequest(GroupDetailCallback _callback) {
        this.callback = _callback;
    }

    public void loadGroupDetail(String group_id){

        JSONObject jsonObject = new JSONObject();
        try {
            // The order of the two put calls does not matter; both simply become members of the
            // same request body.
            jsonObject.put("group_id", group_id);
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJsonRun("Communication/Group/groupDetail", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        if (null != callback) {
            // The whole response body is mapped onto GroupInfo, with no wrapper field read first.
            GroupInfo user = parseJson(response,GroupInfo.class);
            callback.onSuccess(user);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        // resultCode is not forwarded, only the message and error code.
        if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }
    }
}
