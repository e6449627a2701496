/*
 * Fetches one vote: requestVoteDetails posts operation "1073" with the stored token, company id
 * and the given id. onSuccess then parses the reply into an OAVoteDetailsBean for the listener,
 * and errors forward the message and code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAVoteDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteDetailsRequest extends HttpBiz {
	private VoteDetailsListener listener;
	
	public VoteDetailsRequest(VoteDetailsListener listener) {
		this.listener = listener;
	}
	
	public static interface VoteDetailsListener{
		public void onSuccess(OAVoteDetailsBean vote);
		public void onFailure(String msg, int code);
	}

	//投票-查询投票详情
		//参数:
		//key：登录key
		//company_id：官方企业或部门的id
		//id: 数据ID
	public void requestVoteDetails(String id){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}

			// A null or empty id omits the "id" key instead of sending an empty string.
			if(!TextUtils.isEmpty(id)){
				jsonObject.put("id", id);
			}
			 

			// Not reached if a put throws; the empty catch then returns with no callback to the
			// listener.
			postJsonOa("1073", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			OAVoteDetailsBean vote=parseJson(msg, OAVoteDetailsBean.class);
			listener.onSuccess(vote);
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
