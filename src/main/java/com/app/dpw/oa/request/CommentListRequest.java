/*
 * Fetches a page of comments by posting type, source_id, limit and page under request code 1171.
 * The reply is parsed into OACommentListBean objects for a CommentListCallback. The session key
 * and company id come from ConfigPrefs at call time.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OACommentListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListRequest extends HttpBiz {

    private CommentListCallback callback;

    public CommentListRequest(CommentListCallback callback) {
        this.callback = callback;
    }

    public void requestCommentList(String type ,String source_id, String limit , String page){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            // All four arguments are strings, and each is dropped when null or empty. For example,
            // requestCommentList(null, "5", "", "") sends only key, company_id and source_id.
            if (!TextUtils.isEmpty(type)){
                jsonObject.put("type" , type);
            }
            if (!TextUtils.isEmpty(source_id)){
                jsonObject.put("source_id" , source_id);
            }
            if (!TextUtils.isEmpty(limit)){
                jsonObject.put("limit" , limit);
            }
            if (!TextUtils.isEmpty(page)) {
                jsonObject.put("page", page);
            }
            // If a put throws JSONException, nothing is posted and the exception is dropped.
            postJsonOa("1171", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            // Parsing runs only when a callback exists, so a null callback skips the parse
            // entirely.
            List<OACommentListBean> lists = parseJsonList(json, new CommentListTypeToken().getType());
            callback.onCommentListLoaded(lists);
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // errorCode is not forwarded to the callback.
            callback.onError(json,code);
        }
    }

    public interface CommentListCallback{
        void onCommentListLoaded(List<OACommentListBean> json);
        void onError(String json, int code);
    }

}
