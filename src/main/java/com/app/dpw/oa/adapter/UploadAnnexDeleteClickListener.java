package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * Forwards a delete-icon tap to the adapter's listener with the value of holder.getAdapterPosition().
 */
class UploadAnnexDeleteClickListener implements View.OnClickListener {

    final UploadAnnexAdapter adapter;
    final UploadAnnexAdapter.AnnexViewHolder holder;

    UploadAnnexDeleteClickListener(UploadAnnexAdapter adapter, UploadAnnexAdapter.AnnexViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        // With no listener set, the tap is dropped.
        if (adapter.listener != null) {
            adapter.listener.onDeleteClick(holder.getAdapterPosition());
        }
    }
}
