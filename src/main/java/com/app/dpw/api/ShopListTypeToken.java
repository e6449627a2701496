package com.app.dpw.api;

import com.app.dpw.bean.Shop;
import com.b.a.c.a_2;

import java.util.List;

// Captures the List<Shop> type for JSON parsing
class ShopListTypeToken extends a_2<List<Shop>> {
	/**
	 * Set once in the constructor to the request that built this token.
	 */
	final MyFooterRequest owner;

	ShopListTypeToken(MyFooterRequest request) {
		super();
		this.owner = request;
	}
}
