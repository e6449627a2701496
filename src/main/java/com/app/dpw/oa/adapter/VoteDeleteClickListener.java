/*
 * Handles clicks on a vote option's delete icon by reporting the option's row position to the
 * adapter's listener; it does nothing while no listener is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class VoteDeleteClickListener implements View.OnClickListener {
    final VoteOptionAdapter owner;
    final int position;

    VoteDeleteClickListener(VoteOptionAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null){
            owner.listener.onOptionDelete(position);
        }
    }
}
