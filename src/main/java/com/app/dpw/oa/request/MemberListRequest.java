/*
 * Fetches member lists for the company in three ways: all members under code 1023, the members of
 * one department under code 1024, and a name search within a department under code 1025. Each
 * method builds a JSON body from ConfigPrefs session values and its arguments. The shared
 * onSuccess parses every reply into a list of OAMemberListBean for MemberListCallback. No
 * constructor takes a callback, so setCallback must be called before results can be delivered.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *     人员模块:
 * 	 根据当前登录人员的公司ID获取公司全部人员信息。
 */
public class MemberListRequest extends HttpBiz{

    /**
     * Stays null until setCallback runs; while it is null, onSuccess and onError do nothing.
     */
    private MemberListCallback callback;



    /**
     * 获取公司全部人员信息
     */
    public void loadMembers( String limit, int page ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            // This method takes the key from getCurrentTokenInfo; the other two use
            // getCurrentTokenCode.
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }


            if(!TextUtils.isEmpty(limit)){
                jo.put("limit",limit );
            }
            // page is an int here and is sent only when positive, while limit stays a string.
            // loadMembers("20", 0) omits page, and page 2 is sent as the number 2.
            if (page > 0) {
                jo.put("page", page);
            }
            postJsonOa("1023", jo);
        }catch(JSONException e){}
    }

    /**
     * 查询部门下的所有人员信息
     */
    public void loadMembersByDepartment( String department_id,String limit, String page ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenCode())){
                jo.put("key", mPreferences.getCurrentTokenCode());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // department_id, limit and page are each dropped when null or empty. Passing only a
            // department id posts it with no paging fields.
            if(!TextUtils.isEmpty(department_id)){
                jo.put("department_id", department_id);

            }

            if(!TextUtils.isEmpty(limit)){
                jo.put("limit",limit );
            }

            if(!TextUtils.isEmpty(page)){
                jo.put("page",page );
            }

            postJsonOa("1024", jo);
        }catch(JSONException e){}
    }

    /**
     * 查询要提交的人员部门|模糊查询
     */
    public void searchMembers( String name,String department_id,String limit, String page ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenCode())){
                jo.put("key", mPreferences.getCurrentTokenCode());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // name and department_id are independent filters, and either or both may be omitted.
            if(!TextUtils.isEmpty(name)){
                jo.put("name", name);

            }

            if(!TextUtils.isEmpty(department_id)){
                jo.put("department_id", department_id);
            }

            if(!TextUtils.isEmpty(limit)){
                jo.put("limit",limit );
            }

            if(!TextUtils.isEmpty(page)){
                jo.put("page",page );
            }
            postJsonOa("1025", jo);
        }catch(JSONException e){}
    }



    @Override
    public void onSuccess(String data, int id) {
        if(callback!= null){
            // MemberListTypeToken provides the List<OAMemberListBean> type for parseJsonList. The
            // id argument is ignored, so all three kinds of request arrive at the same
            // onMembersLoaded.
            List<OAMemberListBean>  list = parseJsonList(data, new MemberListTypeToken(this).getType());

            callback.onMembersLoaded(list);
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }

    public void setCallback(MemberListCallback callback){

        this.callback = callback;
    }

    public interface MemberListCallback{

        public void onMembersLoaded(List<OAMemberListBean> list);

        public void onError(String errMsg, int httpErrCode);

    }
}
