package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.MyShopBill;

import java.util.List;

// Captures the generic list type for parsing
class ShopBillTypeToken extends com.google.gson.reflect.TypeToken<List<MyShopBill>> {
	/**
	 * The List<MyShopBill> argument survives erasure through this subclass's superclass signature.
	 */
	final ShopBillApi owner;

	ShopBillTypeToken(ShopBillApi owner) {
		this.owner = owner;
	}
}
