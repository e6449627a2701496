/*
 * Requests a single OASignInSelfDetailsBean: getClient posts operation "1037" with only the
 * ConfigPrefs token and company id, and onSuccess parses the reply into that bean for the
 * listener. Errors pass the message and code on, without the sub-code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OASignInSelfDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInSelfDetailsRequest extends HttpBiz {
	private SignInSelfDetailsListener listener;
	
	public SignInSelfDetailsRequest(SignInSelfDetailsListener listener) {
		this.listener = listener;
	}
	
	public static interface SignInSelfDetailsListener{
		public void onSuccess(OASignInSelfDetailsBean sign);
		public void onFailure(String msg, int code);
	}

	//考勤-个人签到详情查询
		//参数:
		//key：登录key
		//company_id：官方企业或部门的id
	
	public void getClient(){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			// The body has no caller-supplied fields; if the saved token or company id is empty,
			// that key is simply left out.
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}
			

			postJsonOa("1037", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			// parseJson is given a class here, so the whole reply maps to one object rather than
			// to a list as in the query requests.
			OASignInSelfDetailsBean sign=parseJson(msg, OASignInSelfDetailsBean.class);
			listener.onSuccess(sign);
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
