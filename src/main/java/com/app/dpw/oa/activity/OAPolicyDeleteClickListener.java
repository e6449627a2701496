/*
 * Delete button handler for the policy list: it sends the adapter's selected ids to the delete
 * presenter, or shows a toast when nothing is selected.
 */
package com.app.dpw.oa.activity;

import android.view.View;
import com.app.library.utils.ToastUtils;

class OAPolicyDeleteClickListener implements View.OnClickListener {
    final OAPolicyActivity activity;
    OAPolicyDeleteClickListener(OAPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		String ids = activity.policyAdapter.getSelectedIds();
		// An empty string means no selection; checking it first keeps substring from being called
		// with an end index of -1.
		if (ids.isEmpty()) {
			ToastUtils.show(activity, "请选择要删除的制度");
		} else {
			// drop the trailing separator
			ids = ids.substring(0, ids.length() - 1);
			activity.deletePresenter.deletePolicy(ids);
		}
	}
}
