/*
 * Reports a delete tap with the position captured when the row was bound, and drops the tap when
 * no PhotoListener is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class ApproveFormPhotoDeleteClickListener implements View.OnClickListener {
    final int position;
    final ApproveFormPhotoAdapter adapter;

    ApproveFormPhotoDeleteClickListener(ApproveFormPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onDeleteClick(position);
        }
    }
}
