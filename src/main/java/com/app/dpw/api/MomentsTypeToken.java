package com.app.dpw.api;

import com.app.dpw.bean.Moments;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<Moments> type for JSON parsing
class MomentsTypeToken extends TypeToken<List<Moments>> {
	final MomentsRequest owner;

	/**
	 * Stores the creating MomentsRequest; the field is final.
	 */
	MomentsTypeToken(MomentsRequest request) {
		super();
		this.owner = request;
	}
}
