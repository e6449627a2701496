/*
 * Mutable record for one request: the caller fills the request fields, then status, body, error
 * and success are written back.
 */
package com.app.library.http;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

/**
 * 封装请求与响应的相关内容
 */
public class HttpExchange {
	public String url;
	public HttpEntity entity;
	public HttpResponse response;
	public String body;

	public int statusCode;

	public String errorMessage;

	public boolean success = false;

	public int requestCode;
	public int method = 0;

	public int tag = -8802712;

	public int mode = 0;
}
