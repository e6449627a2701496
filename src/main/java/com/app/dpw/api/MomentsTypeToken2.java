package com.app.dpw.api;

import com.app.dpw.bean.Moments;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON parsing.
class MomentsTypeToken2 extends TypeToken<List<Moments>>{
	final OtherMomentsRequest request;
	
	/**
	 * super() captures List<Moments> from the superclass, so getType() ignores request.
	 */
	MomentsTypeToken2(OtherMomentsRequest othermomentsrequest){
		super();
		this.request = othermomentsrequest;
	}
}
