/*
 * Row click handler for the member grid that reports an add request only when the tapped row, read
 * from the view's tag, is the trailing add slot.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class AddMemberClickListener implements View.OnClickListener {
    final MemberAdapter adapter;

    AddMemberClickListener(MemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if(adapter.listener != null
                && adapter.getItemCount() - 1 == position){
            adapter.listener.onAddMember();
        }
    }
}
