package com.app.dpw.api;

import com.app.dpw.bean.Moments;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON parsing.
class OtherMomentsTypeToken extends TypeToken<List<Moments>>{
	final OtherMomentsRequest request;
	
	/**
	 * super() captures List<Moments> from the superclass, so getType() ignores request.
	 */
	OtherMomentsTypeToken(OtherMomentsRequest othermomentsrequest){
		super();
		this.request = othermomentsrequest;
	}
}
