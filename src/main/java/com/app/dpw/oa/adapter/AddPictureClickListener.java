/*
 * Passes a tap on a form row's add-picture button to the adapter's listener, with the row position
 * captured at bind time; it is ignored when no listener is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class AddPictureClickListener implements View.OnClickListener {
    final ApproveReleaseAdapter adapter;
    final int position;

    AddPictureClickListener(ApproveReleaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onAddPicture(this.position);
        }
    }
}
