/*
 * Loads promotion income records from Member/Spread/spIncome using the current token. The records
 * are parsed into a List<PromotionIncomeRecord> through SpreadIncomeTypeToken and passed to a
 * SpreadIncomeCallback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.PromotionIncomeRecord;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpreadIncomeRequest extends HttpBiz {
	public SpreadIncomeRequest(SpreadIncomeCallback callback) {
		this.callback = callback;
	}

	public void getClient() {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			postJsonRun("Member/Spread/spIncome", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			// Parsing is skipped entirely when no callback is set, since nothing would receive the
			// list.
			List<PromotionIncomeRecord> list = parseJsonList(data,
					new SpreadIncomeTypeToken(this).getType());
			callback.onIncomeList(list);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			// Forwards only status; statusCode is not passed on.
			callback.onError(error, status);

		}
	}

	public interface SpreadIncomeCallback {
		void onIncomeList(List<PromotionIncomeRecord> list);

		void onError(String error, int status);
	}

	private SpreadIncomeCallback callback;

}
