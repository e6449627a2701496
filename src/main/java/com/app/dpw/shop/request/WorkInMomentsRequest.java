/*
 * Posts a work_in_moments setting for a work item and reports success or failure to Callback.
 * Every field besides the token is optional: empty strings and a zero work_type are left out of
 * the body.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkInMomentsRequest extends HttpBiz {

	private Callback callback;

	public WorkInMomentsRequest(Callback callback) {
		this.callback = callback;
	}

	public void requestWorkInMomentsSet(String work_id ,
										int work_type ,
										String work_in_moments) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			if(!TextUtils.isEmpty(work_id)) {
				jo.put("work_id", work_id);
			}
			if(work_type != 0) {
				// A non-zero type is sent as text, so 2 becomes "2".
				jo.put("work_type", work_type+"");
			}
			if (!TextUtils.isEmpty(work_in_moments)) {
				jo.put("work_in_moments", work_in_moments);
			}
			postJsonRun("Communication/Meminfo/workInMomentsSet", jo);
		} catch (JSONException ignored) {
		}
	}

	@Override
	public void onSuccess(String response, int code) {
		// The response, even null, is not inspected before onSuccess is called.
		if(callback != null){
			callback.onSuccess();
		}
	}

	@Override
	public void onError(String message, int status, int errorCode) {
		if(callback != null){
			// status becomes the callback's errorCode; the third argument is dropped.
			callback.onError(message,status);
		}
	}

	public interface Callback{
		public void onSuccess();
		public void onError(String message,int errorCode);
	}

}
