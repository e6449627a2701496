/*
 * Gson TypeToken subclass giving List<OAEventsListBean> as the target type for
 * EventListRequest.onSuccess when it calls parseJsonList.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAEventsListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class EventListType extends TypeToken<List<OAEventsListBean>> {

	final EventListRequest owner;

	EventListType(EventListRequest owner) {
		super();
		this.owner = owner;
	}

}
