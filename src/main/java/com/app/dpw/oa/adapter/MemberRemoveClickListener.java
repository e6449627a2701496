/*
 * Delete icon handler that forwards the tagged row position to the member listener, ignoring the
 * trailing add slot and doing nothing when no listener is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class MemberRemoveClickListener implements View.OnClickListener {
    final MemberAdapter adapter;

    MemberRemoveClickListener(MemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if(adapter.listener != null
                && position < adapter.getItemCount() - 1){
            adapter.listener.onMemberRemove(position);
        }
    }
}
