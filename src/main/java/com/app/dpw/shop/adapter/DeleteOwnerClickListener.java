/*
 * Reports a tap on a row's delete icon to the adapter's selection callback, with the row position
 * bound when the listener was made, and is skipped when no callback is set.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

class DeleteOwnerClickListener implements View.OnClickListener {
	final int position;
	final OwnerRecyclerAdapter adapter;

	DeleteOwnerClickListener(OwnerRecyclerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.selectionCallback != null) {
			adapter.selectionCallback.onItemDelete(position);
		}
	}
}
