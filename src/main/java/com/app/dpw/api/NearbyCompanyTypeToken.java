package com.app.dpw.api;

import com.app.dpw.bean.NearbyCompanyBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON parsing.
class NearbyCompanyTypeToken extends TypeToken<List<NearbyCompanyBean>> {
	final NearbyCompanyRequest request;
	
	/**
	 * super() captures List<NearbyCompanyBean> from the superclass, so getType() ignores request.
	 */
	NearbyCompanyTypeToken(NearbyCompanyRequest nearbycompanyrequest){
		super();
		this.request = nearbycompanyrequest;
	}
}
