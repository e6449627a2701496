/*
 * Subclasses Gson's TypeToken so getType yields List<CommunicationUser> at runtime for parsing
 * group members; owner stores the creating request.
 */
package com.app.dpw.api;

import com.app.dpw.bean.CommunicationUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<CommunicationUser> type for JSON parsing
class GroupUserListTypeToken extends TypeToken<List<CommunicationUser>> {
	final GroupUserListRequest owner;

	GroupUserListTypeToken(GroupUserListRequest request) {
		super();
		this.owner = request;
	}

}
