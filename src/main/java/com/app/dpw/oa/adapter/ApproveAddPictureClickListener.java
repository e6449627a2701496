/*
 * Handles the add button of a picture section by passing the form component's row position to the
 * form adapter's listener; it does nothing while no listener is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class ApproveAddPictureClickListener implements View.OnClickListener {
    final ApproveFormComponentAdapter owner;
    final int position;

    ApproveAddPictureClickListener(ApproveFormComponentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onPictureAddClick(position);
        }
    }
}
