package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.MyShopComment;

import java.util.List;

// Captures the generic list type for parsing
class ShopCommentTypeToken extends com.google.gson.reflect.TypeToken<List<MyShopComment>> {
	/**
	 * The List<MyShopComment> argument survives erasure through this subclass's superclass
	 * signature.
	 */
	final ShopCommentApi owner;

	ShopCommentTypeToken(ShopCommentApi owner) {
		this.owner = owner;
	}
}
