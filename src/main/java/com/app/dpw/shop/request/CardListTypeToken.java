package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.Card;

import java.util.List;

// Captures the generic list type for parsing
class CardListTypeToken extends com.google.gson.reflect.TypeToken<List<Card>> {
	/**
	 * The List<Card> argument survives erasure through this subclass's superclass signature.
	 */
	final CardListApi owner;

	CardListTypeToken(CardListApi owner) {
		this.owner = owner;
	}
}
