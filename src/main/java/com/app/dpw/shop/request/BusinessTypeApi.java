/*
 * Fetches the list of store business types for the current session and parses the reply into
 * BussinessType objects. getClient posts only the token. onSuccess decodes the reply with the
 * generic list type captured by BusinessTypeTypeToken, and onError passes the failure text and
 * status on.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.BussinessType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessTypeApi extends HttpBiz {

	public interface BusinessTypeCallback {
		void onBusinessTypesLoaded(List<BussinessType> businessType);

		void onFailure(String msg, int status);
	}

	private BusinessTypeCallback callback;

	public BusinessTypeApi(BusinessTypeCallback callback) {
		this.callback = callback;
	}

	public void getClient() {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			postJsonRun("Store/MyStore/storeClassList", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		// A TypeToken subclass is used because the element type of the List is erased at runtime.
		List<BussinessType> businessTypes = parseJsonList(object, new BusinessTypeTypeToken(this).getType());
		callback.onBusinessTypesLoaded(businessTypes);
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
