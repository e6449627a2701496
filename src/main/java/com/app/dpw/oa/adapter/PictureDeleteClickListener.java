package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * Forwards a delete-icon tap to the adapter's listener with the value of holder.getAdapterPosition(); the tap is
 * dropped if no listener is set.
 */
class PictureDeleteClickListener implements View.OnClickListener {
    final UploadPictureAdapter adapter;
    final UploadPictureAdapter.PictureViewHolder holder;

    PictureDeleteClickListener(UploadPictureAdapter adapter, UploadPictureAdapter.PictureViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDeleteClick(holder.getAdapterPosition());
        }
    }
}
