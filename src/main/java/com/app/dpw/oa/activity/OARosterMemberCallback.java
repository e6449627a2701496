/*
 * Member list callback for one roster department: the loaded members are copied into a new list,
 * stored under the department position given at construction, and the whole collection is passed
 * to the adapter.
 */
package com.app.dpw.oa.activity;

import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class OARosterMemberCallback implements MemberListRequest.MemberListCallback {
	final OARosterActivity activity;
	/**
	 * Department position under which the loaded members are stored.
	 */
	final int position;

    OARosterMemberCallback(OARosterActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
	public void onMembersLoaded(List<OAMemberListBean> list) {
		ArrayList<OAMemberListBean> members = new ArrayList<>();
		// Expects a non-null list; addAll throws on null.
		members.addAll(list);
		activity.membersByDepartment.append(position, members);
		activity.rosterAdapter.setMembersByDepartment(activity.membersByDepartment);
	}

	@Override
	public void onError(String errorMsg, int errorCode) {
		// An error only shows its message; nothing is stored for this position.
		ToastUtils.show(activity, "" + errorMsg);
	}
}
