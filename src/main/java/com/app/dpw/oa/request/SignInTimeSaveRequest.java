/*
 * Saves a start and end time under operation "1030": saveTimes merges the ConfigPrefs token and
 * company id with the two times and posts the body. The inherited hooks then report plain success,
 * or the error text and code, to the listener.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInTimeSaveRequest extends HttpBiz {
	private SignInTimeSaveListener listener;
	
	public SignInTimeSaveRequest(SignInTimeSaveListener listener) {
		this.listener = listener;
	}
	
	public static interface SignInTimeSaveListener{
		public void onSignInTimeSaved();
		public void onFailure(String msg, int code);
	}

	//考勤-数据建立
		//参数:
		//key：登录key
		//company_id：官方企业或部门的id
		//start_time：开始时间
		//end_time: 结束时间
	public void saveTimes(String startTime, String endTime){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}
			// Each time is sent only when non-empty, so saveTimes(s, null) with a non-empty s
			// posts key, company_id and start_time but no end_time.
			if(!TextUtils.isEmpty(startTime)){
				jsonObject.put("start_time", startTime);
			}
			if(!TextUtils.isEmpty(endTime)){
				jsonObject.put("end_time", endTime);
			}

			// A JSONException from any put lands in the empty catch, so nothing is posted and no
			// callback fires.
			postJsonOa("1030", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		// onSignInTimeSaved is this listener's success callback and receives no data.
		if(listener!=null){
			listener.onSignInTimeSaved();
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
