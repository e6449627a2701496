/*
 * Fetches lists of meetings in four ways and delivers every reply to one MeetingListCallback as a
 * list of OAMeetingListBean. loadMeetings (code 1121) and loadAllMeetings (code 1122) take string
 * paging values. loadMeetingPage and loadMeetingPageForCompany both post under code 1129 with a
 * fixed limit of 20 and an int page. All four share onSuccess, which ignores its id argument, so
 * replies to different kinds of call on one instance cannot be told apart.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAMeetingListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *     会议模块:
 *     获取会议列表
 */
public class MeetingListRequest extends HttpBiz{

    private MeetingListCallback callback;


    public MeetingListRequest(MeetingListCallback callback){

        this.callback = callback;
    }

    /**
     * 查询当前登录人员的会议列表获取
     */
    public void loadMeetings(String limit, String page ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            // Only this method takes the key from getCurrentTokenInfo; the other three use
            // getCurrentTokenCode.
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // limit and page are forwarded as given and omitted when null or empty.
            if(!TextUtils.isEmpty(limit)){
                jo.put("limit",limit );
            }

            if(!TextUtils.isEmpty(page)){
                jo.put("page",page );
            }


            postJsonOa("1121", jo);
        }catch(JSONException e){}
    }



    /**
     * 获取全部会议列表
     */
    public void loadAllMeetings(String limit, String page ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenCode())){
                jo.put("key", mPreferences.getCurrentTokenCode());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            if(!TextUtils.isEmpty(limit)){
                jo.put("limit",limit );
            }

            if(!TextUtils.isEmpty(page)){
                jo.put("page",page );
            }


            postJsonOa("1122", jo);
        }catch(JSONException e){}
    }

    /**
     * 获取所有会议列表
     */
    public void loadMeetingPage( int page ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenCode())){
                jo.put("key", mPreferences.getCurrentTokenCode());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }


            // The page size is fixed at the string "20", so callers only choose the page number.
            jo.put("limit","20" );

            // A page of zero or below is left out of the body. For example, loadMeetingPage(0)
            // sends only key, company id and limit, while page 3 is sent as the number 3.
            if(page >0){
                jo.put("page",page );
            }



            postJsonOa("1129", jo);
        }catch(JSONException e){}
    }


    /**
     * 获取指定公司的所有会议列表
     */
    public void loadMeetingPageForCompany( int page, String company_id ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenCode())){
                jo.put("key", mPreferences.getCurrentTokenCode());
            }

            // The company id comes from the argument instead of ConfigPrefs, so this lists
            // meetings for whichever company the caller names. It is omitted when empty.
            if(!TextUtils.isEmpty(company_id)){
                jo.put("company_id", company_id);
            }


            jo.put("limit","20" );

            if(page >0){
                jo.put("page",page );
            }



            postJsonOa("1129", jo);
        }catch(JSONException e){}
    }

    @Override
    public void onSuccess(String data, int id) {
        if(callback!= null){
            // A new MeetingListTypeToken supplies the List<OAMeetingListBean> type that
            // parseJsonList needs.
            List<OAMeetingListBean> list = parseJsonList(data, new MeetingListTypeToken(this).getType());
            callback.onMeetingsLoaded(list);
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }

    public interface MeetingListCallback{

        public void onMeetingsLoaded(List<OAMeetingListBean> list);

        public void onError(String errMsg, int httpErrCode);

    }
}
