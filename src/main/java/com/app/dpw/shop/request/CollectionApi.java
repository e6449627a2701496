/*
 * Pages through the member's saved collection, filtered by a type string. loadCollections sends
 * the token, type and page number. The reply is decoded into CollectionItem objects via
 * CollectionTypeToken and delivered to the CollectionCallback, and errors are forwarded with their
 * status.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.CollectionItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionApi extends HttpBiz {

	public interface CollectionCallback {
		void onCollectionsLoaded(List<CollectionItem> collections);

		void onFailure(String msg, int status);
	}

	private CollectionCallback callback;

	public CollectionApi(CollectionCallback callback) {
		this.callback = callback;
	}

	/**
	 * 我的收藏
	 * 
	 * Member/Member/mycollect
	 * 参数：key type pagenum
	 */
	public void loadCollections(int pagenum, String type) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("type", type);
			// The page number goes out as a JSON number here, whereas ShopBillApi sends its page
			// number as text.
			json.put("pagenum", pagenum);
			postJsonRun("Member/Member/mycollect", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		// With no listener, the reply is neither parsed nor delivered.
		if (callback != null) {
			List<CollectionItem> collections = parseJsonList(object, new CollectionTypeToken(this).getType());
			callback.onCollectionsLoaded(collections);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
