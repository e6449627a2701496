/*
 * Delete icon handler that passes the photo's bind-time position to the adapter's listener, and
 * does nothing when no listener is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class PhotoDeleteClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final int position;

    PhotoDeleteClickListener(PhotoAdapter adapter, int position) {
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
