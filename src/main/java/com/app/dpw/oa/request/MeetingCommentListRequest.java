/*
 * Fetches a page of comments on one meeting and returns them through MeetingCommentListCallback as
 * a list of OACommentListBean. loadComments puts the ConfigPrefs session key and company id, the
 * meeting id and the paging strings into a JSON body posted under code 1126. onSuccess parses the
 * reply with MeetingCommentTypeToken and passes the list on, and onError forwards the message and
 * error code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OACommentListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *     会议模块:
 *     获取会议已点评内容接口
 */
public class MeetingCommentListRequest extends HttpBiz{

    private MeetingCommentListCallback callback;


    public MeetingCommentListRequest(MeetingCommentListCallback callback){

        this.callback = callback;
    }

    /**
     * 获取会议中的所有评论
     */
    public void loadComments(String meeting_id, String limit, String page ){
        JSONObject jo = new JSONObject();
        try{
            ConfigPrefs mPreferences = ConfigPrefs.getInstance();
            if(!TextUtils.isEmpty(mPreferences.getCurrentTokenInfo())){
                jo.put("key", mPreferences.getCurrentTokenInfo());
            }

            if(!TextUtils.isEmpty(mPreferences.getCompanyId())){
                jo.put("company_id", mPreferences.getCompanyId());
            }

            // Each argument is included only when non-empty. A null meeting_id is not rejected
            // here; the body is posted without it.
            if(!TextUtils.isEmpty(meeting_id)){
                jo.put("meeting_id",meeting_id );
            }

            if(!TextUtils.isEmpty(limit)){
                jo.put("limit",limit );
            }

            if(!TextUtils.isEmpty(page)){
                jo.put("page",page );
            }


            postJsonOa("1126", jo);
        }catch(JSONException e){}
    }

    @Override
    public void onSuccess(String data, int id) {
        // With no callback set, the reply is not parsed at all.
        if(callback!= null){
            List<OACommentListBean> list = parseJsonList(data, new MeetingCommentTypeToken(this).getType());
            callback.onCommentsLoaded(list);
        }
    }

    @Override
    public void onError(String msg, int httpErrCode, int id) {

        if(callback!= null){
            callback.onError(msg, httpErrCode);
        }
    }

    public interface MeetingCommentListCallback{

        public void onCommentsLoaded(List<OACommentListBean> list);

        public void onError(String errMsg, int httpErrCode);

    }
}
