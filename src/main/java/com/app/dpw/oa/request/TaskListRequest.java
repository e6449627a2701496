/*
 * Lists tasks through operation "1063" in three ways that share one listener and one parser. The
 * first is a paged request for the saved company, the second is the same for a caller-given
 * company, and the third is a filtered request whose limit and page come from the caller as
 * strings. Success bodies are parsed into List<OATaskListBean> via TaskListTypeToken, and errors
 * forward the message and code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OATaskListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskListRequest extends HttpBiz {
	private TaskListListener listener;
	
	public TaskListRequest(TaskListListener listener) {
		this.listener = listener;
	}
	
	public static interface TaskListListener{
		public void onSuccess(List<OATaskListBean> list);
		public void onFailure(String msg, int code);
	}

	/*//任务-查询  个人视角
			//参数:
			//key： 登录key
			//company_id : 官方企业或部门的id
			//limit：每页条数
			//page: 第几页
  				*/
	public void requestListByPage(int page){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}
			// Page size is fixed at 20 and sent as a number; page is added only when positive, so
			// requestListByPage(3) sends limit 20 and page 3, while page 0 sends limit alone.
			jsonObject.put("limit", 20);
			if(page>0){
				jsonObject.put("page", page);
			}

			postJsonOa("1063", jsonObject);
		}catch (JSONException e) {
		}
	}
	
	/*//任务-查询  个人视角
			//参数:
			//key： 登录key
			//company_id : 官方企业或部门的id
			//limit：每页条数
			//page: 第几页
  				*/
	public void requestListForCompany(int page, String companyId){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			// Here the caller's companyId replaces the one in ConfigPrefs; passing null or ""
			// sends no company_id at all.
			if(!TextUtils.isEmpty(companyId)){
				jsonObject.put("company_id", companyId);
			}
			jsonObject.put("limit", 20);
			if(page>0){
				jsonObject.put("page", page);
			}

			postJsonOa("1063", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	/**
	 * 	查询任务：按状态、角色、标题筛选并排序
*/                                    
	public void requestFilteredList(String status, String role, String title, String order, String limit, String page){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}
			if(!TextUtils.isEmpty(status)){
				jsonObject.put("status", status);
			}
			if(!TextUtils.isEmpty(role)){
				jsonObject.put("role", role);
			}
			if(!TextUtils.isEmpty(title)){
				jsonObject.put("title", title);
			}
			if(!TextUtils.isEmpty(order)){
				jsonObject.put("order", order);
			}
			// limit and page are strings here and go into the body as JSON strings, not as numbers
			// like in the two paged methods; empty ones are left out.
			if(!TextUtils.isEmpty(limit)){
				jsonObject.put("limit", limit);
			}
			if(!TextUtils.isEmpty(page)){
				jsonObject.put("page", page);
			}

			postJsonOa("1063", jsonObject);
		}catch (JSONException e) {
		}
	}
	
	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			// All three requests land here, so the listener cannot tell which one produced the
			// list.
			List<OATaskListBean> list=parseJsonList(msg, new TaskListTypeToken(this).getType());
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
