/*
 * Loads one member's user record by member_id. loadUserInfo posts the id and the current token to
 * Communication/Index/userInfo. onSuccess maps the whole response onto a RongCloundUser for the
 * callback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.RongCloundUser;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequest extends HttpBiz{

    public interface UserInfoCallback{
        void onSuccess(RongCloundUser user);
        void onError(String errorMessage, int errorCode);
    }

    private UserInfoCallback callback;

    public UserInfoRequest(UserInfoCallback _callback){
        this.callback = _callback;
    }

    public void loadUserInfo(String member_id){
        JSONObject jsonObject = new JSONObject();
        try{
            // member_id is sent exactly as given, and the key is added alongside it in the same
            // body.
            jsonObject.put("member_id",member_id);
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJsonRun("Communication/Index/userInfo", jsonObject);
        }catch (JSONException e){
        }
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        if(null != callback){
            // The whole body is mapped onto RongCloundUser; no field is extracted first.
            RongCloundUser user = parseJson(response,RongCloundUser.class);
            callback.onSuccess(user);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        if(null != callback){
            callback.onError(errorMsg,errorCode);
        }
    }
}
