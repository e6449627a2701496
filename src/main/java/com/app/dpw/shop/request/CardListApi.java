/*
 * Loads the cards defined for one store. loadCardList posts the token and store id. On success the
 * reply is decoded into a List of Card through CardListTypeToken and handed to the
 * CardListCallback, while failures pass through with their status.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Card;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardListApi extends HttpBiz {

	public interface CardListCallback {
		void onCardsLoaded(List<Card> cards);

		void onFailure(String msg, int status);
	}

	private CardListCallback callback;

	public CardListApi(CardListCallback callback) {
		this.callback = callback;
	}

	public void loadCardList(String store_id) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("store_id", store_id);
			postJsonRun("Store/MyStoreCards/index", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		// Parsing is skipped when no listener is set, since the list would have nowhere to go.
		if (callback != null) {
			List<Card> cards = parseJsonList(object, new CardListTypeToken(this).getType());
			callback.onCardsLoaded(cards);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
