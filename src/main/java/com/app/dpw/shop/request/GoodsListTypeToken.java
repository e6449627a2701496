package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.Goods;

import java.util.List;

// Captures the generic list type for parsing
class GoodsListTypeToken extends com.google.gson.reflect.TypeToken<List<Goods>> {
	/**
	 * The List<Goods> argument survives erasure through this subclass's superclass signature.
	 */
	final GoodsListApi owner;

	GoodsListTypeToken(GoodsListApi owner) {
		this.owner = owner;
	}
}
