/*
 * Extends Gson's TypeToken so getType returns the full List<GroupAnnouncementBean> type at
 * runtime; the owner field only stores the creating request.
 */
package com.app.dpw.api;

import com.app.dpw.bean.GroupAnnouncementBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<GroupAnnouncementBean> type for JSON parsing
class GroupAnnouncementTypeToken extends
		TypeToken<List<GroupAnnouncementBean>> {
	final GroupAnnouncementRequest owner;

	GroupAnnouncementTypeToken(GroupAnnouncementRequest request) {
		super();
		this.owner = request;
	}
}
