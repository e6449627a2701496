/*
 * Loads the work list of a given member in one unpaged request and decodes the reply into
 * MyShopsBean objects via MemberWorkListTypeToken. It posts to the same path as WorkListApi. Here,
 * though, the member id comes from the caller, and no page number or page size is sent.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.MyShopsBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberWorkListApi extends HttpBiz {

	public interface MemberWorkListCallback {
		void onWorkListLoaded(List<MyShopsBean> workList);

		void onFailure(String msg, int status);
	}

	private MemberWorkListCallback callback;

	public MemberWorkListApi(MemberWorkListCallback callback) {
		this.callback = callback;
	}

	public void loadMemberWorkList(String member_id) {
		JSONObject json = new JSONObject();
		try {
			// Unlike WorkListApi, this sends the key even when the stored token is empty.
			ConfigPrefs cp = ConfigPrefs.getInstance();
			json.put("key", cp.getCurrentTokenInfo());
			json.put("member_id", member_id);
			postJsonRun("Communication/Meminfo/workList", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null) {
			List<MyShopsBean> moments = parseJsonList(object, new MemberWorkListTypeToken(this).getType());
			callback.onWorkListLoaded(moments);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
