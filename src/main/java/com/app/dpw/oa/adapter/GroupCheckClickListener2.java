package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * Forwards a group checkbox click with the group position captured at bind time; does nothing
 * without a listener.
 */
class GroupCheckClickListener2 implements View.OnClickListener {
  final MemberExpandableAdapter2 adapter;
  final int position;

  GroupCheckClickListener2(MemberExpandableAdapter2 myadapter,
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
