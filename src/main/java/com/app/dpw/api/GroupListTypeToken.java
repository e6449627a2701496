package com.app.dpw.api;

import com.app.dpw.bean.Group;
import com.b.a.c.a_2;

import java.util.List;

// Captures the List<Group> type for JSON parsing
class GroupListTypeToken extends a_2<List<Group>> {
	final GroupListRequest owner;

	/**
	 * Stores the creating GroupListRequest; the field is final.
	 */
	GroupListTypeToken(GroupListRequest request) {
		super();
		this.owner = request;
	}
}
