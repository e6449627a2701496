package com.app.dpw.api;

import com.app.dpw.bean.NearbyPerson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON parsing.
class NearbyPersonTypeToken extends TypeToken<List<NearbyPerson>> {
	final NearbyPersonRequest request;
	
	/**
	 * super() captures List<NearbyPerson> from the superclass, so getType() ignores request.
	 */
	NearbyPersonTypeToken(NearbyPersonRequest nearbypersonrequest){
		super();
		this.request = nearbypersonrequest;
	}
}
