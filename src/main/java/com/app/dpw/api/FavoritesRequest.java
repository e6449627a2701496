/*
 * Loads the member's favorites list by posting the current token to the member_favorites endpoint
 * and handing the parsed List<Favorite> to a FavoritesCallback. A fresh FavoritesTypeToken
 * supplies the generic list type that parseJsonList needs.
 */
package com.app.dpw.api;

import com.app.dpw.bean.Favorite;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesRequest extends HttpBiz {
	public FavoritesRequest(FavoritesCallback callback) {
		this.callback = callback;
	}

	public void getClient() {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// Skipped if building the JSON throws; because the catch is empty, the caller gets no
			// callback in that case.
			postJson("index.php?act=member_favorites&op=favorites_list", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			List<Favorite> list = parseJsonList(data,
					new FavoritesTypeToken(this).getType());
			callback.onFavoriteList(list);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface FavoritesCallback {
		void onFavoriteList(List<Favorite> list);

		void onError(String error, int status);
	}

	private FavoritesCallback callback;

}
