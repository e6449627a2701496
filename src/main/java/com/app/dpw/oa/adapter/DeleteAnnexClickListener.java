/*
 * Click handler for a picker row's delete icon that sends the row position captured at bind time
 * to the picker listener, when one is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class DeleteAnnexClickListener implements View.OnClickListener {
    final AnnexPickerAdapter adapter;
    final int position;

    DeleteAnnexClickListener(AnnexPickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onDeleteClick(position);
        }
    }
}
