/*
 * Requests pages of policies under request code 1101 and parses the replies into OAPolicyListBean
 * lists for a PolicyListCallback. requestPolicyList takes the company id from ConfigPrefs, while
 * requestPolicyListByCompany takes it as an argument. Both post under the same code and share one
 * onSuccess, so a reply is handled the same way whichever method sent it.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAPolicyListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyListRequest extends HttpBiz {

    private PolicyListCallback callback;

    public PolicyListRequest(PolicyListCallback callback) {
        this.callback = callback;
    }

    /**
     * limit and page are sent as strings, each only when non-empty. For example, ("20", "") sends
     * limit but no page.
     */
    public void requestPolicyList(String limit, String page){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            if (!TextUtils.isEmpty(limit)){
                jsonObject.put("limit" , limit);
            }
            if (!TextUtils.isEmpty(page)){
                jsonObject.put("page" , page);
            }
            postJsonOa("1101", jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * page stays a string here, so it is sent the same way as in requestPolicyList.
     */
    public void requestPolicyListByCompany(String limit, String page,String company_id){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            // The argument replaces the ConfigPrefs company id. An empty one leaves company_id out
            // of the body.
            if (!TextUtils.isEmpty(company_id)) {
                jsonObject.put("company_id", company_id);
            }
            if (!TextUtils.isEmpty(limit)){
                jsonObject.put("limit" , limit);
            }
            if (!TextUtils.isEmpty(page)){
                jsonObject.put("page" , page);
            }
            // A JSONException from any put skips the post and is dropped.
            postJsonOa("1101", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            // Parsing uses PolicyListTypeToken and runs only when a callback is set.
            List<OAPolicyListBean> lists = parseJsonList(json, new PolicyListTypeToken().getType());
            callback.onPolicyListLoaded(lists);
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            callback.onError(json,code);
        }
    }

    public interface PolicyListCallback{
        void onPolicyListLoaded(List<OAPolicyListBean> json);
        void onError(String json, int code);
    }
}
