/*
 * Runs an HttpExchange synchronously, with a new DefaultHttpClient per call, and writes status,
 * body or error back into the same object. execute builds the request by method through doRequest
 * and lets exceptions escape to the caller. executePost always posts and catches failures around
 * the send itself. Both read the body only for status 200 and take the reason phrase otherwise,
 * with headers and timeouts coming from the HttpConfig.
 */
package com.app.library.http;

import com.app.library.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

class HttpExecutor {

	private HttpExecutor() {
	}

	public static HttpExchange execute(HttpExchange exchange, HttpConfig config) throws Exception {
		HttpResponse response = doRequest(exchange, config);
		exchange.response = response;
		exchange.statusCode = response.getStatusLine().getStatusCode();
		if (exchange.statusCode == 200) {
			// EntityUtils decodes the whole entity as UTF-8; a non-200 reply leaves body unset.
			exchange.body = EntityUtils.toString(response.getEntity(), "UTF-8");
		} else {
			exchange.errorMessage = response.getStatusLine().getReasonPhrase();
		}
		return exchange;
	}

	/**
	 * Catches every exception and stores its message, so a failure before any response returns
	 * normally with statusCode 0. The socket timeout is the read timeout: 60000 ms by default.
	 */
	public static HttpExchange executePost(HttpExchange exchange, HttpConfig config) throws Exception {
		String body = null;
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(exchange.url);

		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, config.getConnectTimeout());
		HttpConnectionParams.setSoTimeout(params, config.getReadTimeout());
		post.setParams(params);
		Map<String, String> headers = config.getHeaders();
		if (headers != null) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				post.addHeader(entry.getKey(), entry.getValue());
			}
		}
		try {
			post.setEntity(exchange.entity);
			HttpResponse response = client.execute(post);

			exchange.statusCode = response.getStatusLine().getStatusCode();
			if (exchange.statusCode == 200) {
				// readStream buffers the content and decodes it once; on a non-200 status body
				// stays null and is still written back below.
				body = readStream(response.getEntity().getContent());
			} else {
				exchange.errorMessage = response.getStatusLine().getReasonPhrase();
			}
		} catch (Exception e) {
			exchange.errorMessage = e.getMessage();
		}
		exchange.body = body;
		return exchange;
	}

	private static HttpResponse doRequest(HttpExchange exchange, HttpConfig config) throws HttpResponseException, IOException {
		HttpRequestBase request;
		LogUtils.info(HttpExecutor.class, exchange.url);
		// Method codes: 0 is GET, 4 is POST and 2 is PUT; any other value falls back to GET.
		switch (exchange.method) {

		case 0: {
			request = new HttpGet(exchange.url);
			break;
		}
		case 4: {
			HttpPost post = new HttpPost(exchange.url);
			// A null entity sends the POST or PUT with no body.
			if (exchange.entity != null) {
				post.setEntity(exchange.entity);
			}
			request = post;
			break;
		}
		case 2: {
			HttpPut put = new HttpPut(exchange.url);
			if (exchange.entity != null) {
				put.setEntity(exchange.entity);
			}
			request = put;
			break;
		}
		default: {
			request = new HttpGet(exchange.url);
			break;
		}
		}

		Map<String, String> headers = config.getHeaders();
		if (headers != null && headers.size() > 0) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				request.addHeader(entry.getKey(), entry.getValue());
			}
		}

		HttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), config.getConnectTimeout());
		// Here the socket timeout is getSocketTimeout, 30000 ms by default, half of what
		// executePost uses.
		HttpConnectionParams.setSoTimeout(client.getParams(), config.getSocketTimeout());
		HttpResponse response = client.execute(request);
		return response;
	}

	private static String readStream(InputStream stream) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int read = 0;
		// Copies 1024 bytes at a time and decodes only at the end, so a UTF-8 character split
		// across two reads still decodes correctly.
		while ((read = stream.read(buffer)) != -1) {
			output.write(buffer, 0, read);
		}
		return new String(output.toByteArray(), "utf-8");
	}
}
