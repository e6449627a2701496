package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * Reports a tap on the add row through onAddClick; the tap is dropped when no listener is set.
 */
class AnnexAddClickListener implements View.OnClickListener {

    final UploadAnnexAdapter adapter;

    AnnexAddClickListener(UploadAnnexAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onAddClick();
        }
    }
}
