package com.app.dpw.api;

import com.app.dpw.bean.Shop;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<Shop> type for JSON parsing
class ShopListTypeToken extends TypeToken<List<Shop>> {
	/**
	 * Set once in the constructor to the request that built this token.
	 */
	final MyFooterRequest owner;

	ShopListTypeToken(MyFooterRequest request) {
		super();
		this.owner = request;
	}
}
