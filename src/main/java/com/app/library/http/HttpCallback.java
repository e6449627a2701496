/*
 * Reports a request's body or error, with its request code and tag.
 */
package com.app.library.http;

public interface HttpCallback {

	public void onSuccess(String body, int requestCode, int tag);
	
	public void onFailure(String error, int requestCode, int tag);
	
}
