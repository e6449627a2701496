/*
 * Lists votes through operation "1075" in three variants: by page for the saved company, by page
 * for a caller-given company, and by page filtered by subject. All three share the listener and
 * one onSuccess that parses the reply into List<OAVoteListBean> via VoteListTypeToken, so the
 * listener cannot tell which variant answered.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteListRequest extends HttpBiz {
	private VoteListListener listener;
	
	public VoteListRequest(VoteListListener listener) {
		this.listener = listener;
	}
	
	public static interface VoteListListener{
		public void onSuccess(List<OAVoteListBean> votes);
		public void onFailure(String msg, int code);
	}

	//投票-查询投票列表
		//参数:
		//key：登录key
		//company_id：官方企业或部门的id
		//limit ： 每页数量
		//page ： 第几页
	public void requestVoteList(String limit, String page){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}

			// limit and page are caller strings sent as JSON strings, each only when non-empty;
			// requestVoteList("20", "") sends limit "20" and no page.
			if(!TextUtils.isEmpty(limit)){
				jsonObject.put("limit", limit);
			}
			if(!TextUtils.isEmpty(page)){
				jsonObject.put("page", page);
			}
			 

			postJsonOa("1075", jsonObject);
		}catch (JSONException e) {
		}
	}
	
	public void requestVoteListForCompany(String limit, String page, String companyId){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			// The given companyId is used in place of the one in ConfigPrefs; null or "" leaves
			// company_id out.
			if(!TextUtils.isEmpty(companyId)){
				jsonObject.put("company_id", companyId);
			}

			if(!TextUtils.isEmpty(limit)){
				jsonObject.put("limit", limit);
			}
			if(!TextUtils.isEmpty(page)){
				jsonObject.put("page", page);
			}
			 

			// All three variants post this same operation code; only the body differs.
			postJsonOa("1075", jsonObject);
		}catch (JSONException e) {
		}
	}
	
	public void requestVoteListBySubject(String subject, String limit, String page){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}

			// subject is optional too: an empty subject makes this body the same as
			// requestVoteList's.
			if(!TextUtils.isEmpty(subject)){
				jsonObject.put("subject", subject);
			}
			if(!TextUtils.isEmpty(limit)){
				jsonObject.put("limit", limit);
			}
			if(!TextUtils.isEmpty(page)){
				jsonObject.put("page", page);
			}
			 

			postJsonOa("1075", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			List<OAVoteListBean> votes=parseJsonList(msg, new VoteListTypeToken(this).getType());
			listener.onSuccess(votes);
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		// The sub-code is dropped; only the error text and main code reach onFailure.
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
