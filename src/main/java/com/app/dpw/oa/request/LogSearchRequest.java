/*
 * Searches logs by date, member ids and type, posting the query under code 1042 and delivering the
 * result to a LogSearchCallback as a list of OALogListBean. searchLogs fills the body from
 * ConfigPrefs session values and its arguments. onSuccess parses the reply with
 * LogSearchTypeToken, which carries the generic list type.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OALogListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *     日志搜索模块:
 *     获得日志列表
 */
public class LogSearchRequest extends HttpBiz{

    private LogSearchCallback callback;


    public LogSearchRequest(LogSearchCallback callback){

        this.callback = callback;
    }

    /**
     * 通过日期和人员id搜索日志记录
     */
    public void searchLogs(String date, String member_ids, String type, String limit, String page ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenCode())){
                jo.put("key", mPreferences.getCurrentTokenCode());

            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // Every filter is optional, and a null or empty argument is left out. For example,
            // searchLogs(null, ids, null, limit, page) sends only key, company id, member_ids,
            // limit and page.
            if(!TextUtils.isEmpty(date)){
                jo.put("date",date );
            }

            if(!TextUtils.isEmpty(member_ids)){
                jo.put("member_ids",member_ids );
            }

            if(!TextUtils.isEmpty(type)){
                jo.put("type", type);
            }

            if(!TextUtils.isEmpty(limit)){
                jo.put("limit",limit );
            }

            if(!TextUtils.isEmpty(page)){
                jo.put("page",page );
            }

            postJsonOa("1042",jo);
        }catch(JSONException e){}
    }


    @Override
    public void onSuccess(String data, int id) {
        if(callback!= null){
            // A LogSearchTypeToken is built for each reply because its getType() supplies
            // List<OALogListBean> to parseJsonList. A plain class literal cannot express that type
            // after erasure.
            List<OALogListBean> dailyList = parseJsonList(data, new LogSearchTypeToken(this).getType());
            callback.onLogsLoaded(dailyList);
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }


    public interface LogSearchCallback{

        public void onLogsLoaded(List<OALogListBean> data);

        public void onError(String errMsg, int httpErrCode);

    }
}
