package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.ApproveListBean;

import java.util.ArrayList;

import com.b.a.c.a_2;

/**
 * Keeps the AnnouncementTabClickListener it was built with. Its type argument is
 * ArrayList<ApproveListBean>.
 */
class ApproveBeanListType extends a_2<ArrayList<ApproveListBean>> {

	final AnnouncementTabClickListener listener;

	ApproveBeanListType(AnnouncementTabClickListener listener) {
		super();
		this.listener = listener;
	}

}
