/*
 * Loads a page of the member's moments from Communication/Moments/myMoments. It reports two parts
 * of one reply, the moment list and the member who owns them, through a MomentsCallback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.Member;
import com.app.dpw.bean.Moments;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MomentsRequest extends HttpBiz {
	public MomentsRequest(MomentsCallback callback) {
		this.callback = callback;
	}

	public void loadMoments(int pageNum) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("pagenum", pageNum);
			postJsonRun("Communication/Moments/myMoments", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		try {
			// The reply is parsed before the callback check, so a malformed reply only prints a
			// stack trace and never reaches onError.
			JSONObject json = new JSONObject(data);
			if (callback != null) {
				List<Moments> list = parseJsonList(json.optString("moment"),
						new MomentsTypeToken(this).getType());
				// optString returns "" when member or moment is missing, so in that case the parse
				// helpers receive an empty string.
				Member member = parseJson(json.optString("member"),
						Member.class);
				callback.onMomentList(list, member);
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

	public interface MomentsCallback {
		void onMomentList(List<Moments> list, Member member);

		void onError(String error, int status);
	}

	private MomentsCallback callback;
}
