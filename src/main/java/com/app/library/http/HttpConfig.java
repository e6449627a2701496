/*
 * Holds timeouts and headers derived from one base of 15000 ms: connect 15000, socket 30000 and
 * read 60000.
 */
package com.app.library.http;

import java.util.HashMap;
import java.util.Map;

public class HttpConfig {

	private int timeout = 15 * 1000;
	private Map<String, String> headers = null;

	public static HttpConfig create() {
		HttpConfig config = new HttpConfig();
		return config;
	}

	public int getConnectTimeout() {
		return timeout;
	}

	public int getSocketTimeout() {
		return 2 * timeout;
	}

	public int getReadTimeout() {
		return 4 * timeout;
	}

	public void addHeader(String key, String value) {
		// Headers stay null until the first add, so callers must check; a repeated key replaces
		// the earlier value.
		if (headers == null) {
			headers = new HashMap<String, String>();
		}
		headers.put(key, value);
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

}
