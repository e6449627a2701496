/*
 * Click handler for the add cell of CustomServiceAdapter: it calls the listener's onAdd only when
 * its position equals the service count, which includes the empty-list case.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

class AddServiceClickListener implements View.OnClickListener {
    final CustomServiceAdapter adapter;
    final int position;

    AddServiceClickListener(CustomServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.services.size() == 0 || adapter.services.size() == position){
            adapter.listener.onAdd();
        }
    }
}
