/*
 * Passes a tap on an option's photo to the adapter's listener, with the row position read from the
 * view's Integer tag; if no listener is set the tap is ignored.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class OptionPhotoClickListener implements View.OnClickListener {
    final VoteOptionsEditAdapter adapter;

    OptionPhotoClickListener(VoteOptionsEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onAction((Integer) v.getTag());
        }
    }
}
