/*
 * Click handler for a contact's delete icon in CustomServiceAdapter: it passes its bound position
 * to the listener's onDelete, and does nothing when no listener is set.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

class DeleteServiceClickListener implements View.OnClickListener {
    final CustomServiceAdapter adapter;
    final int position;

    DeleteServiceClickListener(CustomServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onDelete(position);

        }
    }
}
