/*
 * Shows the sub-departments of the activity's parentId. The loaded department list is searched for
 * entries whose id equals parentId, their sub lists are copied into departments, and the result
 * goes to the adapter.
 */
package com.app.dpw.oa.activity;

import android.text.TextUtils;

import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.request.DepartmentListRequest;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ChooseSubDepartmentListener implements DepartmentListRequest.DepartmentListListener {
    final OAChooseSubDepartmentActivity activity;

    ChooseSubDepartmentListener(OAChooseSubDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDepartmentListLoaded(List<OADepartmentListBean> list) {
        // Clearing first keeps a reload from duplicating entries.
        if (activity.departments != null && activity.departments.size() > 0)
            activity.departments.clear();
        for (int i = 0; i < list.size(); i++)
            if (!TextUtils.isEmpty(activity.parentId) && activity.parentId.equals(list.get(i).id)) {
                activity.departments.addAll(list.get(i).sub);
            }

        activity.adapter.setItems(activity.departments);
    }

    @Override
    public void onDepartmentListFailed(String s, int i) {
        ToastUtils.showToast(activity, s);
    }
}
