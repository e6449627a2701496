package com.app.dpw.api;

import com.app.dpw.bean.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON parsing.
class StrangerTypeToken extends TypeToken<List<UserInfo>> {
	final StrangerListRequest request;
	
	/**
	 * super() captures List<UserInfo> from the superclass, so getType() ignores request.
	 */
	StrangerTypeToken(StrangerListRequest strangerlistrequest){
		super();
		this.request = strangerlistrequest;
	}
}
