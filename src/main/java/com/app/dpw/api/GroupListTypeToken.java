package com.app.dpw.api;

import com.app.dpw.bean.Group;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<Group> type for JSON parsing
class GroupListTypeToken extends TypeToken<List<Group>> {
	final GroupListRequest owner;

	/**
	 * Stores the creating GroupListRequest; the field is final.
	 */
	GroupListTypeToken(GroupListRequest request) {
		super();
		this.owner = request;
	}
}
