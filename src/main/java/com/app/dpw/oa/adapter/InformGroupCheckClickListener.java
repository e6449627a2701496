/*
 * Forwards a tap on a group's check box to the adapter's group-check listener, passing the group
 * position captured at bind time. When no listener is set, the tap is ignored here.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class InformGroupCheckClickListener implements View.OnClickListener {
  final InformMemberExpandableAdapter adapter;
  final int position;

  InformGroupCheckClickListener(InformMemberExpandableAdapter myadapter,
      int myposition) {

    adapter = myadapter;

    position = myposition;

  }

  @Override
  public void onClick(View v) {

    if (adapter.listener != null) {

      adapter.listener.onGroupCheck(position);

    }

  }
}
