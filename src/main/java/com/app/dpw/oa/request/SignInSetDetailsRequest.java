/*
 * Requests sign-in settings as one OASignInSetDetailsBean: getClient posts operation "1036"
 * carrying only the saved token and company id, and the success body is parsed into that bean for
 * the listener. Error replies are forwarded with the message and code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OASignInSetDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInSetDetailsRequest extends HttpBiz {
	private SignInSetDetailsListener listener;
	
	public SignInSetDetailsRequest(SignInSetDetailsListener listener) {
		this.listener = listener;
	}
	
	public static interface SignInSetDetailsListener{
		public void onSuccess(OASignInSetDetailsBean sign);
		public void onFailure(String msg, int code);
	}

	
	public void getClient(){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			// This is the same body as the self-details request; only the operation code differs,
			// so no caller input changes what is sent.
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}

			postJsonOa("1036", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			// Parsing runs only when a listener is present.
			OASignInSetDetailsBean sign=parseJson(msg, OASignInSetDetailsBean.class);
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
