/*
 * Loads one page of the open moments feed, sending only the token and page number, and decodes the
 * reply into MyShopsBean objects via MomentsListTypeToken. Success and failure pass through to the
 * MomentsListCallback only when one was supplied.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.MyShopsBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MomentsListApi extends HttpBiz {

	public interface MomentsListCallback {
		void onMomentsLoaded(List<MyShopsBean> moments);

		void onFailure(String msg, int status);
	}

	private MomentsListCallback callback;

	public MomentsListApi(MomentsListCallback callback) {
		this.callback = callback;
	}

	public void loadMomentsList(int pageNumber) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// No page size is sent, so the length of each page is left to the server.
			json.put("pagenum", pageNumber);
			postJsonRun("Communication/Moments/openList", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null) {
			List<MyShopsBean> moments = parseJsonList(object, new MomentsListTypeToken(this).getType());
			callback.onMomentsLoaded(moments);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
