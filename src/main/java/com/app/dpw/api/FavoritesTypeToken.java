package com.app.dpw.api;

import com.app.dpw.bean.Favorite;
import com.b.a.c.a_2;

import java.util.List;

// Captures the List<Favorite> type for JSON parsing
class FavoritesTypeToken extends a_2<List<Favorite>> {
	final FavoritesRequest owner;

	/**
	 * Set once to the FavoritesRequest that created this token.
	 */
	FavoritesTypeToken(FavoritesRequest request) {
		super();
		this.owner = request;
	}
}
