package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OACommentListBean;

import java.util.List;

import com.b.a.c.a_2;

/**
 * Built per response in EventCommentsRequest.onSuccess. Its type argument fixes the parsed element
 * type.
 */
class EventCommentsType extends a_2<List<OACommentListBean>> {

	final EventCommentsRequest owner;

	EventCommentsType(EventCommentsRequest owner) {
		super();
		this.owner = owner;
	}

}
