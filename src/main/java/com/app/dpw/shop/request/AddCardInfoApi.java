/*
 * Attaches a list of member ids to an existing card by posting them in one JSON body with the card
 * id and session token. The raw response text and status go straight to the AddCardInfoCallback,
 * and nothing is parsed here.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCardInfoApi extends HttpBiz{

	public interface AddCardInfoCallback {
		void onSuccess(String msg, int status);

		void onFailure(String msg, int status);
	}

	private AddCardInfoCallback callback;

	public AddCardInfoApi(AddCardInfoCallback callback) {
		this.callback = callback;
	}

	public void addCardInfo(String card_id,List<String> memberIds){
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("card_id", card_id);
			// An empty id list leaves member_id out of the body entirely instead of sending an
			// empty array.
			if (!CollectionUtils.isEmpty(memberIds) && memberIds.size()>0) {
				JSONArray memberArray = new JSONArray();
				for (int i = 0; i < memberIds.size(); i++) {
					memberArray.put(memberIds.get(i));
				}
				json.put("member_id", memberArray);
			}
			// If any put throws, this post is skipped and no callback fires.
			postJsonRun("Store/MyStoreCards/addcardinfo", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null) {
			callback.onSuccess(object, status);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}
}
