package com.app.dpw.api;

import com.app.dpw.bean.Favorite;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<Favorite> type for JSON parsing
class FavoritesTypeToken extends TypeToken<List<Favorite>> {
	final FavoritesRequest owner;

	/**
	 * Set once to the FavoritesRequest that created this token.
	 */
	FavoritesTypeToken(FavoritesRequest request) {
		super();
		this.owner = request;
	}
}
