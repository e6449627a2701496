/*
 * Submits a report with a title, description, type and optional pictures under code 1040, and
 * reports the outcome through ReportPublishCallback. submitReport reads the session key and
 * company id from ConfigPrefs and assembles the JSON body. onError passes on the server message
 * and error code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布日报周报月报:
 */
public class ReportPublishRequest extends HttpBiz{

    private ReportPublishCallback callback;


    public ReportPublishRequest(ReportPublishCallback callback){

        this.callback = callback;
    }

    /**
     * 发布日报、周报、月报
     */
    public void submitReport(String title, String description, String type, List<String> pics){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());

            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // Like the session values, title and description are omitted when null or empty.
            if(!TextUtils.isEmpty(title)){
                jo.put("title",title );
            }

            if(!TextUtils.isEmpty(description)){
                jo.put("description",description );
            }

            // type is sent as the string given without being checked here, and it is dropped when
            // null or empty.
            if(!TextUtils.isEmpty(type)){
                jo.put("type", type);
            }

            // Pictures go out under the key pics, not pic as in the meeting requests. They form an
            // ordered string array that is added only when the list has entries.
            if(CollectionUtils.isEmpty(pics)==false&&pics.size()>0){
                JSONArray ja= new JSONArray();
                for(int i = 0 ;i<pics.size();i++){
                    ja.put(pics.get(i));
                }

                jo.put("pics", ja);
            }


            postJsonOa("1040",jo);
        }catch(JSONException e){}
    }


    /**
     * Any success calls onPublished with no data, and the response body is not parsed.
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


    public interface ReportPublishCallback{

        public void onPublished();

        public void onError(String errMsg, int httpErrCode);

    }
}
