/*
 * Fetches the member's promotion records. getClient posts the current token to
 * Member/Spread/spRec. onSuccess parses the whole response as a list of PromotionRecord through
 * SpreadRecordTypeToken and hands it to the callback; errors pass through as message and code.
 */
package com.app.dpw.api;

import com.app.dpw.bean.PromotionRecord;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpreadRecordRequest extends HttpBiz {
	
    public interface SpreadRecordCallback{
        void onSuccess(List<PromotionRecord> record_list);
        void onError(String errorMessage, int errorCode);
    }
	
	private SpreadRecordCallback callback;

	public SpreadRecordRequest(SpreadRecordCallback _callback) {
		this.callback = _callback;
	}

	public void getClient() {
		JSONObject jsonObject = new JSONObject();
        try{
        	jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
	        postJsonRun("Member/Spread/spRec", jsonObject);
        } catch (JSONException e) {
        	
        }
	}

	@Override
	public void onSuccess(String response, int resultCode) {
		 if (null != callback) {
           // The full body goes to parseJsonList, so it must be the array itself, not an object
           // wrapping one.
           List<PromotionRecord> datas = parseJsonList(response,new SpreadRecordTypeToken(this).getType());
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
