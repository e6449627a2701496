/*
 * Fetches member messages from two endpoints: messageList through getClient and sys_message_list
 * through loadSystemMessages. Both replies go through the same onSuccess, so one MessageCallback
 * receives either kind. The reply must be a JSON object whose msg_list field holds the messages
 * and whose msg_count field holds the count.
 */
package com.app.dpw.api;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.bean.MyMessage;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageRequest extends HttpBiz {
	public MessageRequest(MessageCallback callback) {
		this.callback = callback;
	}

	public void getClient() {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			postJson("index.php?act=message&op=messageList", json);
		} catch (JSONException e) {
		}
	}

	public void loadSystemMessages() {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			postJson("index.php?act=message&op=sys_message_list", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			try {
				JSONObject jsonObj = new JSONObject(data);
				List<MyMessage> list = parseJsonList(
						jsonObj.optString("msg_list"),
						new MessageTypeToken(this).getType());
				// msg_count is passed on as a string; if it is absent, optString gives "" rather
				// than null.
				String count = jsonObj.optString("msg_count");
				callback.onMessageList(list, count);
			} catch (JSONException e) {
				LogUtils.logError(MessageRequest.class, e.getMessage());
				// A reply that is not a JSON object is logged and turned into an error: the
				// callback's onError gets the no_content_data string with status 500.
				onError(App.getInstance().getString(R.string.no_content_data),
						500, statusCode);
			}
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface MessageCallback {
		void onMessageList(List<MyMessage> list, String messageUnReadNum);

		void onError(String error, int status);
	}

	private MessageCallback callback;
}
