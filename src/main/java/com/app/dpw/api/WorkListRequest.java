/*
 * Posts a paged work-list query for the current member to Communication/Meminfo/workList and
 * reports only the reply's is_new flag through a WorkListCallback. The member_id comes from the
 * stored preferences, not from the caller.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkListRequest extends HttpBiz {
	public WorkListRequest(WorkListCallback callback) {
		this.callback = callback;
	}
	
	public void loadWorkList(int pageNum,int pagesize) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("member_id", ConfigPrefs.getInstance().getUserId());
			json.put("pagenum", pageNum);
			json.put("pagesize", pagesize);
		} catch (JSONException e) {
			LogUtils.logError(RongTokenRequest.class, e.getMessage());
		}
		// This call sits outside the try, so the post is sent even if a put failed, with the
		// fields added so far.
		postJsonRun("Communication/Meminfo/workList?new=1", json);
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		try {
			JSONObject json = new JSONObject(data);
			if (callback != null) {
				// Only is_new is read. A missing field gives "" via optString, and a reply that is
				// not a JSON object prints a stack trace with no callback.
				callback.onNewFlag(json.optString("is_new"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface WorkListCallback {
		void onNewFlag(String result);

		void onError(String error, int status);
	}

	private WorkListCallback callback;

}
