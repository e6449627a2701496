/*
 * Reports a tap on a thumbnail's delete icon to the photo adapter's listener, passing the position
 * captured at bind time, and does nothing when no listener is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class LeavePhotoDeleteClickListener implements View.OnClickListener{
  final LeavePhotoAdapter adapter;
  final int position;

  LeavePhotoDeleteClickListener(LeavePhotoAdapter myadapter,int myposition) {

    adapter = myadapter;
    position = myposition;

  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onDelete(position);
     }
  }
}
