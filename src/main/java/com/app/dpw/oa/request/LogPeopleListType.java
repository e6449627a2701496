package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OALogPeopleDetailsBean;

import java.util.List;

import com.b.a.c.a_2;

/**
 * Built per response in LogPeopleListRequest.onSuccess. Its type argument fixes the parsed element
 * type.
 */
class LogPeopleListType extends a_2<List<OALogPeopleDetailsBean>> {

	final LogPeopleListRequest owner;

	LogPeopleListType(LogPeopleListRequest owner) {
		super();
		this.owner = owner;
	}

}
