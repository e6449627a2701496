/*
 * Changes the status of one meeting by posting the meeting id and the new status under code 1124,
 * then reports through MeetingStatusCallback. updateMeetingStatus takes the session key and
 * company id from ConfigPrefs. onError passes the server message and error code to the callback.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议模块:
 * 修改会议状态
 */
public class MeetingStatusRequest extends HttpBiz{

    private MeetingStatusCallback callback;


    public MeetingStatusRequest(MeetingStatusCallback callback){

        this.callback = callback;
    }


    /**
     * 修改会议状态
     */
    public void updateMeetingStatus(String meeting_id,String status ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            if(!TextUtils.isEmpty(meeting_id)){
                jo.put("meeting_id",meeting_id );
            }

            // status is sent as the string given and is not validated here. A null or empty status
            // is omitted, and the request is still posted with only the meeting id.
            if(!TextUtils.isEmpty(status)){
                jo.put("status",status );
            }


            postJsonOa("1124", jo);
        }catch(JSONException e){}
    }

    /**
     * The response body is ignored, and any success calls onStatusUpdated.
     */
    @Override
    public void onSuccess(String data, int id) {
        if(callback!= null){
            callback.onStatusUpdated();
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        // When the callback is null, errors are dropped without notice.
        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }

    public interface MeetingStatusCallback{

        public void onStatusUpdated();

        public void onError(String errMsg, int httpErrCode);

    }
}
