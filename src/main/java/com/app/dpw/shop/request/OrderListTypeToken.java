package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.Order;

import java.util.List;

// Captures the generic list type for parsing
class OrderListTypeToken extends com.google.gson.reflect.TypeToken<List<Order>> {
	/**
	 * The List<Order> argument survives erasure through this subclass's superclass signature.
	 */
	final OrderListApi owner;

	OrderListTypeToken(OrderListApi owner) {
		this.owner = owner;
	}
}
