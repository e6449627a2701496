package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.BussinessType;

import java.util.List;

// Captures the generic list type for parsing
class BusinessTypeTypeToken extends com.google.gson.reflect.TypeToken<List<BussinessType>> {
	/**
	 * The List<BussinessType> argument survives erasure through this subclass's superclass
	 * signature.
	 */
	final BusinessTypeApi owner;

	BusinessTypeTypeToken(BusinessTypeApi owner) {
		this.owner = owner;
	}
}
