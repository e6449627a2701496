package com.app.dpw.api;

import com.app.dpw.bean.CommunicationUser;
import com.b.a.c.a_2;

import java.util.List;

// Captures the List<CommunicationUser> type for JSON parsing
class FriendListTypeToken extends a_2<List<CommunicationUser>> {
	final FriendListRequest owner;

	/**
	 * Keeps the FriendListRequest that created this token; the field is final.
	 */
	FriendListTypeToken(FriendListRequest request) {
		super();
		this.owner = request;
	}
}
