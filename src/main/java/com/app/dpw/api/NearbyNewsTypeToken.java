package com.app.dpw.api;

import com.app.dpw.bean.NearbyNewsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON parsing.
class NearbyNewsTypeToken extends TypeToken<List<NearbyNewsBean>> {
	final NearbyNewsRequest request;
	
	/**
	 * super() captures List<NearbyNewsBean> from the superclass, so getType() ignores request.
	 */
	NearbyNewsTypeToken(NearbyNewsRequest nearbynewsrequest){
		super();
		this.request = nearbynewsrequest;
	}
}
