package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.CollectionItem;

import java.util.List;

// Captures the generic list type for parsing
class CollectionTypeToken extends com.google.gson.reflect.TypeToken<List<CollectionItem>> {
	/**
	 * The List<CollectionItem> argument survives erasure through this subclass's superclass
	 * signature.
	 */
	final CollectionApi owner;

	CollectionTypeToken(CollectionApi owner) {
		this.owner = owner;
	}
}
