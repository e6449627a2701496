package com.app.dpw.api;

import com.app.dpw.bean.ShoppingCar;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON parsing.
class CartTypeToken extends TypeToken<List<ShoppingCar>> {
	final CartRequest request;
	
	/**
	 * super() captures List<ShoppingCar> from the superclass, so getType() ignores request.
	 */
	CartTypeToken(CartRequest cartrequest) {
		super();
		this.request=cartrequest;
	}
}
