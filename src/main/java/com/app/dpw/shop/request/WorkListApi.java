/*
 * Loads one page of the current member's work list, twenty entries a page, and decodes the reply
 * into MyShopsBean objects via WorkListTypeToken.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.MyShopsBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkListApi extends HttpBiz {
	
	public interface WorkListCallback {
		void onWorkListLoaded(List<MyShopsBean> workList);

		void onFailure(String msg, int status);
	}

	private WorkListCallback callback;

	public WorkListApi(WorkListCallback callback) {
		this.callback = callback;
	}

	public void loadWorkList(int pageNumber) {
		JSONObject json = new JSONObject();
		try {
			ConfigPrefs cp = ConfigPrefs.getInstance();
			// The key and member_id are each added only when present. With no stored token or user
			// id, the post carries just the paging fields.
			if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
				json.put("key", cp.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(cp.getUserId())) {
				json.put("member_id", cp.getUserId());
			}
			json.put("pagenum", pageNumber);
			// The page size goes out as a JSON number, unlike the text "10" sent by
			// ShopCommentApi.
			json.put("pagesize", 20);
			postJsonRun("Communication/Meminfo/workList", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null) {
			// The reply is parsed only when a listener is set.
			List<MyShopsBean> moments = parseJsonList(object, new WorkListTypeToken(this).getType());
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
