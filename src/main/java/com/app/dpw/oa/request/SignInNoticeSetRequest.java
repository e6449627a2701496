/*
 * Posts notice settings under operation "1033": requestNoticeSet combines the ConfigPrefs token
 * and company id with four caller strings, each sent only when non-empty. Success is reported to
 * the listener with no payload, and failures forward the error text and code while dropping the
 * sub-code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInNoticeSetRequest extends HttpBiz {
	private SignInNoticeSetListener listener;
	
	public SignInNoticeSetRequest(SignInNoticeSetListener listener) {
		this.listener = listener;
	}
	
	public static interface SignInNoticeSetListener{
		public void onNoticeSet();
		public void onFailure(String msg, int code);
	}

	
	public void requestNoticeSet(String noticeStart, String noticeEnd, String shake, String ring){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}
			// Passing null or "" for any of the four values omits its key, so the body carries
			// only the values supplied; for example, a call with only shake "1" gives a body with
			// key, company_id and shake.
			if(!TextUtils.isEmpty(noticeStart)){
				jsonObject.put("notice_start", noticeStart);
			}
			if(!TextUtils.isEmpty(noticeEnd)){
				jsonObject.put("notice_end", noticeEnd);
			}
			if(!TextUtils.isEmpty(shake)){
				jsonObject.put("shake", shake);
			}
			if(!TextUtils.isEmpty(ring)){
				jsonObject.put("ring", ring);
			}


			// A JSONException before this point skips the post, and no callback runs.
			postJsonOa("1033", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			listener.onNoticeSet();
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
