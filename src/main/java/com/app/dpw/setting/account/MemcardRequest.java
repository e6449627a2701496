package com.app.dpw.setting.account;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：编辑、新增电子名片的请求
 * 
 */
public class MemcardRequest extends HttpBiz {

	private MemcardCallback mCallback;
	
	public MemcardRequest(MemcardCallback callback){
		mCallback = callback;
	}
	public void addMemcard(String name, String phone, String email, String eduBackground, 
			String companyName, String organizeName, String description, String img){
		JSONObject param = new JSONObject();
		// If building the JSON fails, nothing is posted and no callback runs.
		try {
			param.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			param.put("name", name);
			param.put("phone", phone);
			param.put("edu_background", eduBackground);
			// name, phone and edu_background are always put; the optional fields are left out when
			// null or empty.
			if(!TextUtils.isEmpty(email)) param.put("email", email);
			if(!TextUtils.isEmpty(companyName)) param.put("company_name", companyName);
			if(!TextUtils.isEmpty(organizeName)) param.put("organize_name", organizeName);
			if(!TextUtils.isEmpty(description)) param.put("description", description);
			if(!TextUtils.isEmpty(img)) param.put("img", img);
			
			super.postJsonRun("Member/Member/createMemcard", param);
		} catch (JSONException e) {}
	}
	
	/**
	 * Unlike addMemcard, email, company, organization and description are sent even when empty;
	 * only img is left out when empty.
	 */
	public void editMemcard(int card_id, String name, String phone, String email, String eduBackground, 
			String companyName, String organizeName, String description, String img){
		JSONObject param = new JSONObject();
		try {
			param.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			param.put("id", card_id);
			param.put("name", name);
			param.put("phone", phone);
			param.put("email", email);
			param.put("edu_background", eduBackground);
			param.put("company_name", companyName);
			param.put("organize_name", organizeName);
			param.put("description", description);
			if(!TextUtils.isEmpty(img)) param.put("img", img);
			
			super.postJsonRun("Member/Member/editMemcard", param);
		} catch (JSONException e) {}
	}
	
	
	public interface MemcardCallback{
		void onSuccess();
		void onError(String error, int error_code);
	}
	@Override
	public void onSuccess(String result, int reqCode) {
		// An empty response body fires neither onSuccess nor onError.
		if(!TextUtils.isEmpty(result) && mCallback != null){
			mCallback.onSuccess();
		}
	}
	@Override
	public void onError(String error, int error_code, int reqCode) {
		if(mCallback != null){
			mCallback.onError(error, error_code);
		}
	}
}
