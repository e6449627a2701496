package com.app.dpw.api;

import com.app.dpw.shop.bean.Order;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<Order> type for JSON parsing
class OrderListTypeToken extends TypeToken<List<Order>> {
	final OrderListRequest owner;

	/**
	 * Stores the creating OrderListRequest in the final owner field.
	 */
	OrderListTypeToken(OrderListRequest request) {
		super();
		this.owner = request;

	}
}
