package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * Forwards a delete-icon tap to the adapter's listener with the value of holder.getAdapterPosition().
 */
class AnnexDeleteClickListener2 implements View.OnClickListener {

    final AnnexAdapter3 adapter;
    final AnnexAdapter3.AnnexViewHolder holder;

    AnnexDeleteClickListener2(AnnexAdapter3 adapter1, AnnexAdapter3.AnnexViewHolder holder) {
        this.adapter = adapter1;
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
