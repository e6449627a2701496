/*
 * Pages through the comments on a store, ten per page, optionally filtered by appraisal. The reply
 * is decoded into MyShopComment objects via ShopCommentTypeToken.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.MyShopComment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCommentApi extends HttpBiz {

	public interface ShopCommentCallback {
		void onCommentsLoaded(List<MyShopComment> comments);

		void onFailure(String msg, int status);
	}

	private ShopCommentCallback callback;

	public ShopCommentApi(ShopCommentCallback callback) {
		this.callback = callback;
	}

	/**
	 * @param status
	 *            "-1" leaves out the appraise filter
	 */
	public void loadShopComments(String store, String status, String pagenum) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("store_id", store);
			// Any value other than "-1" passes through as the appraise filter; for example, "0" is
			// sent as appraise "0".
			if (!status.equals("-1")) {
				json.put("appraise", status);
			}
			json.put("pagenum", pagenum);
			// The page size is fixed at ten and sent as text, as is the caller's page number
			// string.
			json.put("pagesize", "10");
			postJsonRun("Store/MyStoreComment/commentList", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null) {
			// With no listener, nothing is parsed.
			List<MyShopComment> comments = parseJsonList(object, new ShopCommentTypeToken(this).getType());
			callback.onCommentsLoaded(comments);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
