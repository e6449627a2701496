package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * Reports a tap on the take-photo row through onAddClick; the tap is dropped when no listener is
 * set.
 */
class PictureAddClickListener implements View.OnClickListener {
    final UploadPictureAdapter adapter;

    PictureAddClickListener(UploadPictureAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onAddClick();
        }
    }
}
