package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.ApproveListBean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the ApproveListRequest it was built with. Its type argument is
 * ArrayList<ApproveListBean>.
 */
class ApproveBeanListType extends TypeToken<ArrayList<ApproveListBean>> {

	final ApproveListRequest listener;

	ApproveBeanListType(ApproveListRequest listener) {
		super();
		this.listener = listener;
	}

}
