/*
 * Gson TypeToken subclass whose getType() gives List<OALogPeopleDetailsBean>, the element type
 * LogPeopleListRequest.onSuccess parses replies into.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OALogPeopleDetailsBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LogPeopleListType extends TypeToken<List<OALogPeopleDetailsBean>> {

	final LogPeopleListRequest owner;

	LogPeopleListType(LogPeopleListRequest owner) {
		super();
		this.owner = owner;
	}

}
