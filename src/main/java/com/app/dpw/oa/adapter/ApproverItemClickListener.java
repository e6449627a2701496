/*
 * Handles a tap on an approver row's avatar using the position captured at bind time. The add
 * slot, whose position equals the list size, goes to the adapter's listener together with its
 * editable flag when a listener is set. Any other position toasts that approver's name.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

import com.app.library.utils.ToastUtils;

class ApproverItemClickListener implements View.OnClickListener {

  final ApproverAdapter.ApproverViewHolder holder;
  final int position;

  ApproverItemClickListener(
      ApproverAdapter.ApproverViewHolder myholder,
      int myposition) {

    holder = myholder;

    position = myposition;

  }

  @Override
  public void onClick(View v) {

    if (position == holder.adapter.approvers.size()) {

      if (holder.adapter.listener != null) {
        holder.adapter.listener.onApproverAction(holder.adapter.editable,
            position);
      }

    } else {

      ToastUtils.showToast(holder.adapter.context,
          holder.adapter.approvers.get(position));

    }

  }
}
