/*
 * Asks Communication/Friends/friendRelation whether a member is a friend and reports the is_friend
 * and member_name strings to a FriendRelationCallback. onSuccess reads these two fields directly
 * with JSONObject rather than through a parse helper.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendRelationRequest extends HttpBiz {
	  public FriendRelationRequest(FriendRelationCallback callback) {
	    this.callback = callback;
	  }
	  
	  public void loadFriendRelation(String memberID) {
	    JSONObject json = new JSONObject();
	    try {
	      // A null or empty memberID leaves member_id out, so only the key is posted.
	      if (!TextUtils.isEmpty(memberID)) {
	        json.put("member_id", memberID);
	      }
	      json.put("key", getMemberKey());
	    } catch (JSONException e) {
	      LogUtils.logError(FriendRelationRequest.class, e.getMessage());
	    }
	    // This call sits outside the try, so the post still goes out after a JSONException,
	    // carrying whatever fields were added before the failure.
	    postJsonRun("Communication/Friends/friendRelation", json);
	  }
	  
	  @Override
	  public void onSuccess(String data, int statusCode)
	  {
	    if (this.callback != null) {
	      try{
	          JSONObject jsonObject = new JSONObject(data);
	          // optString yields "" for a missing field, so a reply without is_friend reports an
	          // empty string. A reply that is not a JSON object only prints a stack trace.
	          callback.onFriendRelation(jsonObject.optString("is_friend").toString(), jsonObject.optString("member_name").toString());
	        }
	        catch (JSONException e) {
	          e.printStackTrace();
	        }
	      }
	  }
	  
	  @Override
	  public void onError(String error, int status, int statusCode) { if (this.callback != null) {
	      this.callback.onError(error, status);
	    }
	  }

	  public static abstract interface FriendRelationCallback
	  {
	    public abstract void onFriendRelation(String is_friend,String member_name);
	    
	    public abstract void onError(String error, int status);
	  }
	  
	  private FriendRelationCallback callback;
}
