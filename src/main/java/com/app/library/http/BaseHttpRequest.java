/*
 * Queues an HTTP request on a background task and reports the outcome to one HttpCallback.
 * sendJson and postEntity fill an HttpExchange, and RequestTask runs it through HttpExecutor. It
 * passes status-200 responses to the subclass's parseResponse, turns exceptions into error
 * messages, then calls onSuccess or onFailure. Headers added here go into one HttpConfig that
 * every request from this instance uses.
 */
package com.app.library.http;

import org.apache.http.entity.mime.MultipartEntity;

import com.app.library.utils.BackgroundTask;
import com.app.library.utils.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHttpRequest {

	private HttpConfig config = HttpConfig.create();
	private int defaultTag = -8802712;

	private HttpCallback callback;

	public BaseHttpRequest(HttpCallback callback) {
		this.callback = callback;
	}

	public final void postJson(String url, JSONObject jsonObject) {
		// Method 4 is the value HttpExecutor.doRequest sends as a POST.
		sendJson(4, url, jsonObject);
	}

	private void sendJson(int method, String url, JSONObject jsonObject) {
		StringEntity entity = null;
		if (jsonObject != null) {
			LogUtils.debug(getClass(), "params---" + jsonObject.toString());
			try {
				// If the charset is rejected the entity stays null and the request goes out with
				// no body.
				entity = new StringEntity(jsonObject.toString(), "UTF-8");
			} catch (java.nio.charset.UnsupportedCharsetException e) {
			}
		}
		send(method, url, entity);
	}

	public final void postEntity(String url, MultipartEntity entity) {
		HttpExchange exchange = new HttpExchange();
		exchange.method = 4;
		exchange.tag = this.defaultTag;
		exchange.url = url;
		exchange.entity = entity;
		// Mode 1 routes the exchange to HttpExecutor.executePost instead of execute; the current
		// tag is used but not reset to the default.
		exchange.mode = 1;
		new RequestTask().execute(exchange);
	}

	private void send(int method, String url, HttpEntity entity) {

		LogUtils.debug(getClass(), "rawPath---" + url);

		HttpExchange exchange = new HttpExchange();
		exchange.method = method;
		exchange.tag = this.defaultTag;
		exchange.url = url;
		exchange.entity = entity;
		new RequestTask().execute(exchange);

		// Restoring the default after queuing means a tag from setTag applies to just one send.
		this.defaultTag = -8802712;
	}

	public void addHeader(String key, String value) {
		config.addHeader(key, value);
	}

	public void setTag(int tag) {
		this.defaultTag = tag;
	}

	private class RequestTask extends BackgroundTask<HttpExchange, Void, HttpExchange> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected HttpExchange doInBackground(HttpExchange... exchanges) {
			HttpExchange exchange = exchanges[0];
			try {
				switch (exchange.mode) {
				case 0:
					exchange = HttpExecutor.execute(exchange, config);
					break;
				case 1:
					exchange = HttpExecutor.executePost(exchange, config);
					break;
				}
				LogUtils.info(getClass(), exchange.body);
				// Only status 200 reaches parseResponse; other codes keep the error message set by
				// HttpExecutor.
				if (exchange.statusCode == 200) {
					exchange = parseResponse(exchange);
				}
			} catch (JSONException e) {
				exchange.errorMessage = "无法解析数据";
			} catch (HttpHostConnectException e) {
				// HttpHostConnectException is an IOException, so its catch must come before the
				// IOException one.
				exchange.errorMessage = "无法连接到网络";
			} catch (IOException e) {
				exchange.errorMessage = "连接超时";
			} catch (RuntimeException e) {
				exchange.errorMessage = "出现错误了";
			} catch (Exception e) {
				exchange.errorMessage = "出现错误了";
			}
			return exchange;
		}

		@Override
		protected void onPostExecute(HttpExchange exchange) {
			super.onPostExecute(exchange);

			if (callback != null) {
				// success starts false and nothing here sets it, so onSuccess fires only when
				// parseResponse sets it.
				if (exchange.success) {
					callback.onSuccess(exchange.body, exchange.requestCode, exchange.tag);
				} else {
					if(exchange.errorMessage != null) {
						LogUtils.debug(getClass(), exchange.errorMessage);
					}
					callback.onFailure(exchange.errorMessage, exchange.requestCode, exchange.tag);
				}
			}
		}
	}

	public abstract HttpExchange parseResponse(HttpExchange exchange) throws JSONException;
}
