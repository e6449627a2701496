package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAApproveListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Built per response in LaunchApproveListRequest.onSuccess for both approval list requests.
 */
class ApproveListType extends TypeToken<List<OAApproveListBean>> {

	final LaunchApproveListRequest owner;

	ApproveListType(LaunchApproveListRequest owner) {
		super();
		this.owner = owner;
	}

}
