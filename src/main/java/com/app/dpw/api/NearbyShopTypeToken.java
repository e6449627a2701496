package com.app.dpw.api;

import com.app.dpw.bean.NearbyShopBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON parsing.
class NearbyShopTypeToken extends TypeToken<List<NearbyShopBean>> {
	final NearbyShopRequest request;
	
	/**
	 * super() captures List<NearbyShopBean> from the superclass, so getType() ignores request.
	 */
	NearbyShopTypeToken(NearbyShopRequest nearbyshoprequest){
		super();
		this.request = nearbyshoprequest;
	}
}
