package com.app.dpw.api;

import com.app.dpw.bean.GoodsClass;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<GoodsClass> type for JSON parsing
class GoodsClassTypeToken extends TypeToken<List<GoodsClass>> {
	final GoodsClassRequest owner;

	/**
	 * Keeps the creating GoodsClassRequest in a final field.
	 */
	GoodsClassTypeToken(GoodsClassRequest request) {
		super();
		this.owner = request;
	}
}
