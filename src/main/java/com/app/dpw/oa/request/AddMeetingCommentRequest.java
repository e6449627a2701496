/*
 * Builds and posts a request that adds one comment to a meeting, then reports the outcome through
 * AddMeetingCommentCallback. addComment reads the session key and company id from ConfigPrefs,
 * adds the meeting id and comment text, and sends the body with code 1127. onSuccess and onError
 * pass the result on to the callback given to the constructor.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *     会议模块:
 *     会议点评新增一条评论
 */
public class AddMeetingCommentRequest extends HttpBiz{

    private AddMeetingCommentCallback callback;


    public AddMeetingCommentRequest(AddMeetingCommentCallback callback){

        this.callback = callback;
    }

    /**
     * 新增一条会议评论
     */
    public void addComment(String meeting_id, String content){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // Null or empty arguments are left out of the body rather than sent as blank values. A
            // call with no content posts only the key, company id and meeting id.
            if(!TextUtils.isEmpty(meeting_id)){
                jo.put("meeting_id",meeting_id );
            }

            if(!TextUtils.isEmpty(content)){
                jo.put("content",content );
            }


            postJsonOa("1127", jo);
        }catch(JSONException e){}
    }

    @Override
    public void onSuccess(String data, int id) {
        if(callback!= null){
            callback.onCommentAdded();
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }

    public interface AddMeetingCommentCallback{

        public void onCommentAdded();

        public void onError(String errMsg, int httpErrCode);

    }
}
