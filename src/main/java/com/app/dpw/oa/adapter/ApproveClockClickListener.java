/*
 * Passes the tapped row's ApproveListBean, read from the view tag, to the adapter's
 * ApproveListener; getView attaches this only to the clock icon of type 1 rows whose status is 0.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

import com.app.dpw.oa.bean.ApproveListBean;

class ApproveClockClickListener implements View.OnClickListener {
    final ApproveListAdapter3 adapter;

    ApproveClockClickListener(ApproveListAdapter3 adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            ApproveListBean bean = (ApproveListBean) view.getTag();
            adapter.listener.onApproveClick(bean);
        }
    }
}
