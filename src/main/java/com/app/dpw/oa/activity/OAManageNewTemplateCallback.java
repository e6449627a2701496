/*
 * Form detail callback for the new-template screen: a loaded detail is handed to the activity to
 * build its components, and an error shows its message as a toast.
 */
package com.app.dpw.oa.activity;

import com.app.dpw.oa.bean.OAApproveFormDetailBean;
import com.app.dpw.oa.request.ApproveFormDetailRequest;
import com.app.library.utils.ToastUtils;

class OAManageNewTemplateCallback implements ApproveFormDetailRequest.ApproveFormDetailListener {
    final OAManageNewTemplateActivity activity;
    OAManageNewTemplateCallback(OAManageNewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFormDetailLoaded(OAApproveFormDetailBean response) {
		activity.showComponents(response);
	}

	@Override
	public void onError(String errorMsg, int errorCode) {
		ToastUtils.show(activity, errorMsg);
	}
}
