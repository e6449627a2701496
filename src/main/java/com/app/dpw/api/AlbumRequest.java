/*
 * Posts an album-creation request to Communication/Album/addAlbum and forwards the server's raw
 * reply to an AlbumCallback. The caller builds the request with a callback and calls addAlbum; the
 * overridden onSuccess and onError hooks then pass the result through unchanged.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumRequest extends HttpBiz {
	  public AlbumRequest(AlbumCallback callback) {
	    this.callback = callback;
	  }
	  
	  public void addAlbum(String img_id,String name) {
	    JSONObject json = new JSONObject();
	    try {
	      json.put("key", getMemberKey());
	      json.put("img_id", img_id);
	      json.put("name", name);
	      // Reached only if every put succeeded; a JSONException skips the post silently, so
	      // neither callback method fires.
	      postJsonRun("Communication/Album/addAlbum", json);
	    } catch (JSONException e) {

	    }
	  }

	  @Override
	  public void onSuccess(String data, int statusCode)
	  {
	    if (this.callback != null) {
	      this.callback.onResponse(data, statusCode);
	    }
	  }
	  
	  @Override
	  public void onError(String error, int status, int statusCode){
	    if (this.callback != null) {
	      this.callback.onError(error, status);
	    }
	  }

	  public static abstract interface AlbumCallback
	  {
	    public abstract void onResponse(String data, int statusCode);
	    
	    public abstract void onError(String error, int status);
	  }
	  
	  private AlbumCallback callback;

}
