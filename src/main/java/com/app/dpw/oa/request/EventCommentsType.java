/*
 * Gson TypeToken subclass whose getType() yields List<OACommentListBean>, used by
 * EventCommentsRequest.onSuccess to parse comment lists.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OACommentListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class EventCommentsType extends TypeToken<List<OACommentListBean>> {

	final EventCommentsRequest owner;

	EventCommentsType(EventCommentsRequest owner) {
		super();
		this.owner = owner;
	}

}
