/*
 * Handles a tap on the trailing add tile of PhotoGridAdapter by calling onPhotoAdd on that
 * adapter's listener.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {
	final PhotoGridAdapter adapter;

	AddPhotoClickListener(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		this.adapter.listener.onPhotoAdd();
	}
}
