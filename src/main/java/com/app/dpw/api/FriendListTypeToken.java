/*
 * Subclasses Gson's TypeToken so getType can recover List<CommunicationUser> despite erasure;
 * owner keeps the creating FriendListRequest.
 */
package com.app.dpw.api;

import com.app.dpw.bean.CommunicationUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<CommunicationUser> type for JSON parsing
class FriendListTypeToken extends TypeToken<List<CommunicationUser>> {
	final FriendListRequest owner;

	FriendListTypeToken(FriendListRequest request) {
		super();
		this.owner = request;
	}
}
