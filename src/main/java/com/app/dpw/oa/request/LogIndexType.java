/*
 * Gson TypeToken subclass giving List<OALogIndexBean> for LogIndexRequest.onSuccess to pass to
 * parseJsonList.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OALogIndexBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LogIndexType extends TypeToken<List<OALogIndexBean>> {

	final LogIndexRequest owner;

	LogIndexType(LogIndexRequest owner) {
		super();
		this.owner = owner;
	}

}
