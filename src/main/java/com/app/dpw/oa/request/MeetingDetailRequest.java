/*
 * Loads the details of one meeting by id under code 1123 and hands them to MeetingDetailCallback
 * as an OAMeetingDetailsBean. loadMeetingDetail combines the ConfigPrefs session values with the
 * id into a JSON body. onSuccess parses the reply into the bean, and onError forwards the message
 * and error code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAMeetingDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *     会议模块:
 *     会议详情:
 */
public class MeetingDetailRequest extends HttpBiz{

    private MeetingDetailCallback callback;


    public MeetingDetailRequest(MeetingDetailCallback callback){

        this.callback = callback;
    }

    /**
     * 查看会议详情
     */
    public void loadMeetingDetail(String id){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // The id is sent under the key id and is dropped when null or empty.
            if(!TextUtils.isEmpty(id)){
                jo.put("id",id );
            }

            postJsonOa("1123", jo);
        }catch(JSONException e){}
    }

    @Override
    public void onSuccess(String data, int id) {
        if(callback!= null){
            OAMeetingDetailsBean bean = parseJson(data,OAMeetingDetailsBean.class);
            callback.onDetailLoaded(bean);
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }


    public interface MeetingDetailCallback{

        public void onDetailLoaded(OAMeetingDetailsBean bean);

        public void onError(String errMsg, int httpErrCode);

    }
}
