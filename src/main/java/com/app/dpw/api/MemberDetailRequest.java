/*
 * Loads one member's profile by posting the key and member_id to
 * Communication/Index/memberDetails, then parses the reply into a MemberDetail for the
 * MemberDetailCallback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.MemberDetail;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberDetailRequest extends HttpBiz{
	public MemberDetailRequest(MemberDetailCallback callback) {
		this.callback = callback;
	}
	
	public void loadMemberDetail(String memberID) {
		JSONObject json = new JSONObject();
		try {
			// The key here comes from getCurrentTokenCode, whereas most requests in this package
			// send getCurrentTokenInfo.
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
			json.put("member_id", memberID);
			postJsonRun("Communication/Index/memberDetails", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			// Parsed only when a callback is registered, and the result is passed on without a
			// null check.
			MemberDetail detail = parseJson(data, MemberDetail.class);
			callback.onMemberDetail(detail);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface MemberDetailCallback {
		void onMemberDetail(MemberDetail m);

		void onError(String result, int code);
	}

	private MemberDetailCallback callback;
}
