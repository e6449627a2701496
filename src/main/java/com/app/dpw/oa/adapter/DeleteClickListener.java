/*
 * Forwards a delete tap on a picture cell to the PictureAdapter's OnDeleteListener, passing the
 * list parent and the row position captured when the cell was bound.
 */
package com.app.dpw.oa.adapter;

import android.view.View;
import android.view.ViewGroup;

class DeleteClickListener implements View.OnClickListener {
    final PictureAdapter adapter;
    final ViewGroup parent;
    final int position;

    DeleteClickListener(PictureAdapter adapter, ViewGroup parent, int position) {
        this.adapter = adapter;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onDeleteClick(parent, position);
    }
}
