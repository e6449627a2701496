/*
 * Department list callback for the roster screen: on success it refills the activity's department
 * list from the response, appends one extra entry titled "其他" and gives the list to the adapter;
 * on failure it shows the message.
 */
package com.app.dpw.oa.activity;

import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.request.DepartmentListRequest;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class OARosterDepartmentCallback implements DepartmentListRequest.DepartmentListListener {
    final OARosterActivity activity;
    OARosterDepartmentCallback(OARosterActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onDepartmentListLoaded(List<OADepartmentListBean> response) {
		// The list is created only when missing and otherwise cleared and refilled, so the same
		// list object is reused across reloads.
		if (activity.departments == null) {
			activity.departments = new ArrayList<OADepartmentListBean>();
		}
		if (activity.departments.size() > 0) {
			activity.departments.clear();
		}
		if (response != null && response.size() > 0) {
			activity.departments.addAll(response);
		}
		// The extra entry is appended even for a null or empty response, so the adapter always
		// receives at least one department.
		OADepartmentListBean department = new OADepartmentListBean();
		department.title = "其他";
		activity.departments.add(department);
		activity.rosterAdapter.setDepartments(activity.departments);
	}

	@Override
	public void onDepartmentListFailed(String message, int code) {
		ToastUtils.show(activity, "" + message);
	}
}
