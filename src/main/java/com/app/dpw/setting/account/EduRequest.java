package com.app.dpw.setting.account;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.Compalin;
import com.app.dpw.session.ConfigPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：获取学历列表
 * 
 */
public class EduRequest extends HttpBiz {

	private EduCallback mCallback;
	
	public EduRequest(EduCallback callback){
		mCallback = callback;
	}
	
	/**
	 * Only the session key is sent.
	 */
	public void getClient(){
		JSONObject param = new JSONObject();
		try {
			param.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			super.postJsonRun("Member/Member/getEDU", param);
		} catch (JSONException e) {}
	}
	
	
	public interface EduCallback{
		void onSuccess(List<Compalin> list);
		void onError(String error, int error_code);
	}
	@Override
	public void onSuccess(String result, int reqCode) {
		if(!TextUtils.isEmpty(result)){
			List<Compalin> list = new ArrayList<Compalin>();
			try {
				JSONObject json = new JSONObject(result);
				// Expects keys "1" to "n", where n is the key count, e.g. {"1":"A","2":"B"} gives
				// two entries. A skipped number gives an entry with an empty name, because
				// optString returns "" for absent keys.
				int count = json.length();
				for (int i = 1; i <= count; i++) {
					String key = "" + i;
					String eduStr = json.optString(key);
					Compalin edu = new Compalin();
					edu.name = eduStr;
					list.add(edu);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(mCallback != null){
				mCallback.onSuccess(list);
			}
			
		}
	}
	@Override
	public void onError(String error, int error_code, int reqCode) {
		if(mCallback != null){
			mCallback.onError(error, error_code);
		}
	}

}
