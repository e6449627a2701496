package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * Forwards a delete-icon tap to the adapter's listener with the value of holder.getAdapterPosition(); the tap is
 * dropped if no listener is set.
 */
class PictureDeleteClickListener implements View.OnClickListener {
    final PictureAdapter2 adapter;
    final PictureAdapter2.PictureViewHolder holder;

    PictureDeleteClickListener(PictureAdapter2 adapter, PictureAdapter2.PictureViewHolder holder) {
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
