/*
 * Click handler that tells the picker adapter's listener, when one is set, that the add slot was
 * tapped.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class AddAnnexClickListener implements View.OnClickListener {
    final AnnexPickerAdapter adapter;

    AddAnnexClickListener(AnnexPickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onAddClick();
        }
    }
}
