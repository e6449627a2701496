package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAApproveListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Built per response in ApproveListRequest2.onSuccess for both approval list requests.
 */
class ApproveListType extends TypeToken<List<OAApproveListBean>> {

	final ApproveListRequest2 owner;

	ApproveListType(ApproveListRequest2 owner) {
		super();
		this.owner = owner;
	}

}
