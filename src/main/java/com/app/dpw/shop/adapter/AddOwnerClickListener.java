/*
 * Forwards taps on the owner list's add row to the adapter's selection callback, which is read at
 * the moment of each tap.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

/**
 * The add button reports through onItemAdd.
 */
class AddOwnerClickListener implements View.OnClickListener {
	final OwnerRecyclerAdapter adapter;

	AddOwnerClickListener(OwnerRecyclerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.selectionCallback.onItemAdd();
	}
}
