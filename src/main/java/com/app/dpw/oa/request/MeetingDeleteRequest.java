/*
 * Asks the server to delete one meeting, posting under code 1128 and reporting the result through
 * MeetingDeleteCallback. deleteMeeting builds the body from the ConfigPrefs session key and
 * company id plus the meeting id. onSuccess reports the deletion without reading the reply, and
 * onError passes on the message and error code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除会议:
 */
public class MeetingDeleteRequest extends HttpBiz{

    private MeetingDeleteCallback callback;


    public MeetingDeleteRequest(MeetingDeleteCallback callback){

        this.callback = callback;
    }

    /**
     * 删除会议
     */
    public void deleteMeeting(String meeting_id){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // The meeting id is sent under the key id, not under meeting_id as in the comment,
            // status and record requests. An empty id is omitted.
            if(!TextUtils.isEmpty(meeting_id)){
                jo.put("id",meeting_id );
            }



            postJsonOa("1128", jo);
        }catch(JSONException e){}
    }

    @Override
    public void onSuccess(String data, int id) {
        if(callback!= null){
            callback.onMeetingDeleted();
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }

    public interface MeetingDeleteCallback{

        public void onMeetingDeleted();

        public void onError(String errMsg, int httpErrCode);

    }
}
