/*
 * Requests a page of votes under operation "1076", filtered by an optional check value, and parses
 * the success body into List<OAVoteListBean> with VoteCheckListTypeToken before passing it to the
 * listener. Errors forward the message and code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteCheckListRequest extends HttpBiz {
	private VoteCheckListListener listener;
	
	public VoteCheckListRequest(VoteCheckListListener listener) {
		this.listener = listener;
	}
	
	public static interface VoteCheckListListener{
		public void onSuccess(List<OAVoteListBean> votes);
		public void onFailure(String msg, int code);
	}

	
	public void requestVoteCheckList(String check, int page){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}
			if(!TextUtils.isEmpty(check)){
				jsonObject.put("check", check);
			}
			
			// limit is always the number 20, and page goes in only when positive, so
			// requestVoteCheckList("1", 2) sends check "1", limit 20 and page 2, while page 0
			// omits page.
			jsonObject.put("limit", 20);
			if(page>0){
				jsonObject.put("page", page);
			}
			 

			postJsonOa("1076", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			// The reply is parsed only when a listener exists.
			List<OAVoteListBean> votes=parseJsonList(msg, new VoteCheckListTypeToken(this).getType());
			listener.onSuccess(votes);
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
