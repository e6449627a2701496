package com.app.dpw.api;

import com.app.dpw.bean.GroupAnnouncementBean;
import com.b.a.c.a_2;

import java.util.List;

// Captures the List<GroupAnnouncementBean> type for JSON parsing
class GroupAnnouncementTypeToken extends
		a_2<List<GroupAnnouncementBean>> {
	/**
	 * Set once to the GroupAnnouncementRequest that created this token.
	 */
	final GroupAnnouncementRequest owner;

	GroupAnnouncementTypeToken(GroupAnnouncementRequest request) {
		super();
		this.owner = request;
	}
}
