/*
 * Applies a loaded form detail to OAApproveCreateActivity: the add-control view is set to GONE,
 * freeing its layout space, before fillForm fills the form from the bean; errors only show the
 * message.
 */
package com.app.dpw.oa.activity;

import android.view.View;

import com.app.dpw.oa.bean.OAApproveFormDetailBean;
import com.app.dpw.oa.request.ApproveFormDetailRequest;
import com.app.library.utils.ToastUtils;

class OAApproveCreateDetailCallback implements ApproveFormDetailRequest.ApproveFormDetailListener {
    final OAApproveCreateActivity activity;

    OAApproveCreateDetailCallback(OAApproveCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFormDetailLoaded(OAApproveFormDetailBean bean) {
        activity.addControlView.setVisibility(View.GONE);
        activity.fillForm(bean);
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(activity, msg);
    }
}
