/*
 * Posts log-list queries and hands each reply, parsed as one OALogBean, to a LogCallback.
 * loadLogList asks for the current user's logs under code 1043, and loadLogListByDate adds a date
 * filter under code 1044. Both build a JSON body from ConfigPrefs session values plus the paging
 * fields. They share one onSuccess, so the callback cannot tell which of the two produced a
 * result.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OALogBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *     日志模块:
 *     获得日志列表
 */
public class LogRequest extends HttpBiz{

    private LogCallback callback;


    public LogRequest(LogCallback callback){

        this.callback = callback;
    }

    /**
     * 当前登录人的日志
     */
    public void loadLogList(String limit, String page ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            // limit and page stay strings, and each is included only when non-empty. Passing null
            // omits that field from the body.
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());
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

            postJsonOa("1043",jo);
        }catch(JSONException e){}
    }

    /**
     * 通过时间加载日志获取日志列表
     */
    public void loadLogListByDate(String date,String limit, String page ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            // Unlike loadLogList, this method takes the key from getCurrentTokenCode rather than
            // getCurrentTokenInfo.
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenCode())){
                jo.put("key", mPreferences.getCurrentTokenCode());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            if(!TextUtils.isEmpty(date)){
                jo.put("date",date );
            }

            if(!TextUtils.isEmpty(limit)){
                jo.put("limit",limit );
            }

            if(!TextUtils.isEmpty(page)){
                jo.put("page",page );
            }

            postJsonOa("1044",jo);
        }catch(JSONException e){}
    }


    @Override
    public void onSuccess(String data, int id) {
        if(callback!= null){
            // The id argument is not consulted. data is parsed into a single OALogBean whichever
            // method sent the request.
            OALogBean bean = parseJson(data, OALogBean.class);
            callback.onLogLoaded(bean);
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }


    public interface LogCallback{

        public void onLogLoaded(OALogBean bean);

        public void onError(String errMsg, int httpErrCode);

    }
}
