/*
 * Fetches the member's cash_full_log records. getClient posts the current token to the
 * member_wallet cash_full_log endpoint. onSuccess parses the whole response as a list of CashDeal
 * and hands it to the callback, and errors are forwarded as message and code.
 */
package com.app.dpw.api;

import com.app.dpw.bean.CashDeal;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CashDealRequest  extends HttpBiz{
	
	public interface CashDealCallback {
		void onSuccess(List<CashDeal> cash_full_log);
		void onError(String errorMessage, int errorCode);
	}
	
	private CashDealCallback callback;

	public CashDealRequest(CashDealCallback _callback) {
		this.callback = _callback;
	}
	
	public void getClient() {
		JSONObject jsonObject = new JSONObject();
        try{
        	jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
	        String url;
	        url="index.php?act=member_wallet&op=cash_full_log";
	        postJson(url, jsonObject);
        } catch (JSONException e) {
        	
        }
	}

	@Override
	public void onSuccess(String response, int resultCode) {
		if (null != callback) {
			// CashDealTypeToken carries the List<CashDeal> element type to parseJsonList. The
			// response must therefore be the list itself, not an object wrapping it.
			List<CashDeal> datas = parseJsonList(response,new CashDealTypeToken(this).getType());
           callback.onSuccess(datas);
         }
	}

	@Override
	public void onError(String errorMsg, int errorCode, int resultCode) {
		if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }
		
	}
}
