package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * Reports the position captured when it was built to ApproveFormAnnexAdapter's listener, if one is set.
 */
class ItemClickListener implements View.OnClickListener {
  final ApproveFormAnnexAdapter adapter;
  final int position;

  ItemClickListener(ApproveFormAnnexAdapter myadapter, int myposition) {

    adapter = myadapter;

    position = myposition;

  }

  @Override
  public void onClick(View v) {

    if (adapter.listener != null) {

      adapter.listener.onDeleteClick(position);

    }

  }
}
