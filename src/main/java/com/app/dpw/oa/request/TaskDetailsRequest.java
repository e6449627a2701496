/*
 * Fetches one task: requestDetails posts operation "1061" with the stored token, company id and
 * the given id, and onSuccess parses the reply into an OATaskDetailsBean for the listener.
 * Failures go to the listener's own two-argument onError, not to be confused with the inherited
 * three-argument hook.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OATaskDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailsRequest extends HttpBiz {
	private TaskDetailsListener listener;
	
	public TaskDetailsRequest(TaskDetailsListener listener) {
		this.listener = listener;
	}
	
	public static interface TaskDetailsListener{
		public void onSuccess(OATaskDetailsBean task);
		public void onError(String msg, int code);
	}

	
	public void requestDetails(String id){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}

			// A null or empty id leaves "id" out, so the body then names no task.
			if(!TextUtils.isEmpty(id)){
				jsonObject.put("id", id);
			}

			postJsonOa("1061", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			OATaskDetailsBean task=parseJson(msg, OATaskDetailsBean.class);
			listener.onSuccess(task);
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onError(json, code);
		}
	}

}
