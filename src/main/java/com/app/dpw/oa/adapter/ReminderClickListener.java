/*
 * Shows a fixed toast through the approval list adapter's context when a row's reminder button is
 * tapped; no row data is read.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

import com.app.library.utils.ToastUtils;

class ReminderClickListener implements View.OnClickListener {
  final LaunchApproveListAdapter adapter;

  ReminderClickListener(LaunchApproveListAdapter myadapter) {
    adapter = myadapter;
  }

  @Override
  public void onClick(View v) {
    ToastUtils.showToast(adapter.context, "提醒");
  }
}
