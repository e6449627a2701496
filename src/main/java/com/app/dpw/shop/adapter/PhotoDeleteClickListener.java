/*
 * Forwards a delete-badge tap to the photo grid's listener with the position captured when the
 * tile was bound. It does nothing if no listener is set.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

class PhotoDeleteClickListener implements View.OnClickListener {
	final int position;
	final PhotoGridAdapter adapter;

	PhotoDeleteClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onPhotoDelete(position);
	}

}
