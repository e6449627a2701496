package com.app.dpw.shop.request;

import com.app.dpw.shop.bean.MyShopsBean;

import java.util.List;

// Captures the generic list type for parsing
class WorkListTypeToken extends com.google.gson.reflect.TypeToken<List<MyShopsBean>> {
	/**
	 * The List<MyShopsBean> argument survives erasure through this subclass's superclass
	 * signature.
	 */
	final WorkListApi owner;

	WorkListTypeToken(WorkListApi owner) {
		this.owner = owner;
	}
}
