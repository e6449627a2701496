/*
 * Forwards a tap on a photo's delete button to the PhotoListAdapter's callback, with the photo
 * index captured at bind time; nothing happens without a callback.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class PhotoListDeleteClickListener implements View.OnClickListener {
    final PhotoListAdapter adapter;
    final int position;

    PhotoListDeleteClickListener(PhotoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.callback != null) {
            this.adapter.callback.onPhotoDelete(this.position);
        }
    }
}
