/*
 * Submits a meeting record under code 1125 and reports completion through MeetingRecordCallback.
 * submitMeetingRecord collects the ConfigPrefs session key and company id, the meeting id and
 * record text, and optional picture and attachment lists. Pictures are written under record_pic
 * and attachments under record_attach. onError passes on the message and error code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *     会议模块:
 * 提交会议记录
 */
public class MeetingRecordRequest extends HttpBiz{

    private MeetingRecordCallback callback;


    public MeetingRecordRequest(MeetingRecordCallback callback){

        this.callback = callback;
    }

    /**
     * 会议结束后，提交会议记录
     */
    public void submitMeetingRecord(String meeting_id, String record, List<String> pic
            ,List<OAAnnexBean> attachments ){
        JSONObject jo = new JSONObject();
        try{
            // Session values are read again on each call rather than stored in the request.
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // meeting_id and record are each left out when null or empty.
            if(!TextUtils.isEmpty(meeting_id)){
                jo.put("meeting_id",meeting_id );
            }

            if(!TextUtils.isEmpty(record)){
                jo.put("record",record );
            }


            // Pictures become a JSON array of strings in list order, added only when the list has
            // entries.
            if(CollectionUtils.isEmpty(pic)==false&&pic.size()>0){
                JSONArray ja= new JSONArray();
                for(int i = 0 ;i<pic.size();i++){
                    ja.put(pic.get(i));
                }

                jo.put("record_pic", ja);
            }




            // Unlike MeetingPublishRequest, attachments are not filtered by url. Every OAAnnexBean
            // adds a name/url object even when its url is empty, so two attachments always give a
            // two-element record_attach array.
            if(CollectionUtils.isEmpty(attachments)==false&&attachments.size()>0){
                JSONArray ja= new JSONArray();
                for(int i = 0 ;i<attachments.size();i++){
                    JSONObject jn = new JSONObject();
                    jn.put("name", attachments.get(i).name);
                    jn.put("url", attachments.get(i).url);
                    ja.put(jn);
                }
                jo.put("record_attach", ja);
            }

            postJsonOa("1125", jo);
        }catch(JSONException e){}
    }


    /**
     * onRecordSubmitted fires on any success, and the body is not parsed.
     */
    @Override
    public void onSuccess(String data, int id) {
        if(callback!= null){
            callback.onRecordSubmitted();
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }

    public interface MeetingRecordCallback{

        public void onRecordSubmitted();

        public void onError(String errMsg, int httpErrCode);

    }
}
