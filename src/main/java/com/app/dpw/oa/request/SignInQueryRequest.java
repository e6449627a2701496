/*
 * Queries sign-in records: requestQuery posts operation "1031" with the stored token and company
 * id plus up to five optional filters. onSuccess turns the reply into List<OASignQueryBean>
 * through SignInQueryTypeToken before handing it to the listener, and errors forward only the
 * message and code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OASignQueryBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInQueryRequest extends HttpBiz {
	private SignInQueryListener listener;
	
	public SignInQueryRequest(SignInQueryListener listener) {
		this.listener = listener;
	}
	
	public static interface SignInQueryListener{
		public void onSuccess(List<OASignQueryBean> list);
		public void onFailure(String msg, int code);
	}

	//考勤-查询
		//参数:
		//key：登录key
		//company_id：官方企业或部门的id
		//start_time：开始时间
		//end_time: 结束时间
		//member_ids:员工id
		//department_id:部门id
		//action：操作类型
	public void requestQuery(String startTime, String endTime, String memberIds, String departmentId, String action){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}
			// Each filter is added only when non-empty; for example requestQuery("", "", "12",
			// null, "x") sends key, company_id, member_ids and action and nothing else.
			if(!TextUtils.isEmpty(startTime)){
				jsonObject.put("start_time", startTime);
			}
			if(!TextUtils.isEmpty(endTime)){
				jsonObject.put("end_time", endTime);
			}
			if(!TextUtils.isEmpty(memberIds)){
				jsonObject.put("member_ids", memberIds);
			}
			if(!TextUtils.isEmpty(departmentId)){
				jsonObject.put("department_id", departmentId);
			}
			if(!TextUtils.isEmpty(action)){
				jsonObject.put("action", action);
			}


			// Reached only if every put succeeded; a JSONException ends the call silently with no
			// callback.
			postJsonOa("1031", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			// The raw reply string is parsed only when a listener is set.
			List<OASignQueryBean> list=parseJsonList(msg, new SignInQueryTypeToken(this).getType());
			listener.onSuccess(list);
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
