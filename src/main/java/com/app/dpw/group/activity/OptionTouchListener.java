/*
 * Records which option row was touched: on finger lift it copies the EditText's position tag into
 * focusedPosition, which the shared text watcher writes to. Returning false leaves the touch to
 * the EditText.
 */
package com.app.dpw.group.activity;

import android.view.MotionEvent;
import android.view.View;

class OptionTouchListener implements View.OnTouchListener {

    final GroupVoteReleaseActivity.VoteOptionsAdapter.OptionViewHolder holder;

    OptionTouchListener(GroupVoteReleaseActivity.VoteOptionsAdapter.OptionViewHolder h) {
        super();
        holder = h;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.adapter.focusedPosition = (Integer) v.getTag();
        }
        return false;
    }
}
