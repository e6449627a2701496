/*
 * Sends an approval status change: updateApprovalStatus gathers the saved login token and company
 * id from ConfigPrefs, adds the caller's id and status, and posts the body through
 * HttpBiz.postJsonOa. The inherited onSuccess and onError hooks then forward the result to the
 * single listener given at construction.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes an approval's status through operation "1077"; success is reported through onStatusUpdated
 * with no data.
 */
public class ApprovalStatusRequest extends HttpBiz {
	private ApprovalStatusListener listener;
	
	public ApprovalStatusRequest(ApprovalStatusListener listener) {
		this.listener = listener;
	}
	
	public static interface ApprovalStatusListener{
		public void onStatusUpdated();
		public void onFailure(String msg, int code);
	}

	//审批-修改审批状态
		//参数:
		//key：登录key
		//company_id：  官方企业或部门的id
		//id：  数据id
		//status：  审批状态
	public void updateApprovalStatus(String id, String status){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}
			// TextUtils.isEmpty is true for both null and "", so a missing id or status leaves
			// that key out of the body entirely.
			if(!TextUtils.isEmpty(id)){
				jsonObject.put("id", id);
			}
			if(!TextUtils.isEmpty(status)){
				jsonObject.put("status", status);
			}

			// A JSONException from any put skips this post; the empty catch returns silently and
			// neither listener callback fires.
			postJsonOa("1077", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			
			listener.onStatusUpdated();
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
