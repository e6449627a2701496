/*
 * Handles clicks on a cell in the member avatar picker. It reads the adapter's listener, member
 * list and delete mode at click time, and asks for a new member only when the clicked cell is the
 * add cell.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class AddAvatarClickListener implements View.OnClickListener{
    final MemberAvatarPickerAdapter.AddAvatarViewHolder holder;
    final int position;

    AddAvatarClickListener(MemberAvatarPickerAdapter.AddAvatarViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            if (holder.adapter.items == null || holder.adapter.items.size() == 0) {
                holder.adapter.listener.onAddClick();
            } else if (holder.adapter.items.size() == position && !holder.adapter.deleteMode) {
                holder.adapter.listener.onAddClick();
            }
        }
    }
}
