/*
 * Publishes a new meeting under code 1120 and reports completion through MeetingPublishCallback.
 * publishMeeting assembles a JSON body from the ConfigPrefs session values and from the title,
 * content, time and member ids. It also adds a pic array of image strings and an attach array of
 * name/url objects built from OAAnnexBean entries. onError forwards the server message and error
 * code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布会议
 */
public class MeetingPublishRequest extends HttpBiz{

    private MeetingPublishCallback callback;


    public MeetingPublishRequest(MeetingPublishCallback callback){

        this.callback = callback;
    }

    /**
     * 发布会议
     */
    public void publishMeeting(String title, String content, String time,List<String> pic
           ,ArrayList<OAAnnexBean> attachments,String member_ids ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // Each text field is optional; null or empty values are left out of the body.
            if(!TextUtils.isEmpty(title)){
                jo.put("title",title );
            }

            if(!TextUtils.isEmpty(content)){
                jo.put("content",content );
            }

            if(!TextUtils.isEmpty(time)){
                jo.put("time",time );
            }


            // The pic array is added only when the list has entries. Each string is copied in list
            // order without checks.
            if(CollectionUtils.isEmpty(pic)==false&&pic.size()>0){
                JSONArray ja= new JSONArray();
                for(int i = 0 ;i<pic.size();i++){
                    ja.put(pic.get(i));
                }

                jo.put("pic", ja);
            }


            // An attachment whose url is null or empty is skipped, but the attach key is still
            // written whenever the list is non-empty. Three attachments where the second lacks a
            // url give a two-element array, and if all lack urls the array is empty.
            if(CollectionUtils.isEmpty(attachments)==false&&attachments.size()>0){
                JSONArray ja= new JSONArray();
                for(int i = 0 ;i<attachments.size();i++){
                    JSONObject jn = new JSONObject();

                    if(!TextUtils.isEmpty(attachments.get(i).url)) {
                        jn.put("name", attachments.get(i).name);
                        jn.put("url", attachments.get(i).url);
                        ja.put(jn);
                    }
                }
                jo.put("attach", ja);
            }


            // member_ids is passed through unchanged as a single string.
            if(!TextUtils.isEmpty(member_ids)){
                jo.put("member_ids",member_ids );
            }
            postJsonOa("1120", jo);
        }catch(JSONException e){}
    }


    /**
     * onPublished fires on any success, and the body is not parsed.
     */
    @Override
    public void onSuccess(String data, int id) {
        if(callback!= null){
            callback.onPublished();
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }

    public interface MeetingPublishCallback{

        public void onPublished();

        public void onError(String errMsg, int httpErrCode);

    }
}
