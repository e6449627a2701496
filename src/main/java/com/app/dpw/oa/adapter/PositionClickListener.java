/*
 * Click handler tied to a MemberAvatarPickerAdapter view holder that reports its captured position
 * as an item delete to that holder's adapter listener, if one is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final MemberAvatarPickerAdapter.AddAvatarViewHolder owner;
    final int position;

    PositionClickListener(MemberAvatarPickerAdapter.AddAvatarViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.adapter.listener != null){
            owner.adapter.listener.onItemDelete(position);
        }
    }
}
