/*
 * Updates a task's status: updateStatus posts operation "1062" with the stored token and company
 * id plus the given id and status. The inherited hooks then report bare success, or the error text
 * and code, to the listener.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskStatusRequest extends HttpBiz {
	private TaskStatusListener listener;
	
	public TaskStatusRequest(TaskStatusListener listener) {
		this.listener = listener;
	}
	
	public static interface TaskStatusListener{
		public void onSuccess();
		public void onFailure(String msg, int code);
	}

	
	public void updateStatus(String id, String status){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}

			// null or "" for id or status drops that key from the body.
			if(!TextUtils.isEmpty(id)){
				jsonObject.put("id", id);
			}
			if(!TextUtils.isEmpty(status)){
				jsonObject.put("status", status);
			}

			// Skipped if any put throws; the empty catch then ends the call with no callback.
			postJsonOa("1062", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			listener.onSuccess();
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
