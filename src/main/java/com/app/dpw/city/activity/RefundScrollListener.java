package com.app.dpw.city.activity;

import android.support.v7.widget.RecyclerView;

class RefundScrollListener extends RecyclerView.OnScrollListener {
	private final CityApplyRefundActivity activity;

	RefundScrollListener(CityApplyRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// Runs only after a layout pass (no scroll delta), passing the current count of imagePaths.
		if (dx == 0 && dy == 0) {
			recyclerView.smoothScrollToPosition(activity.imagePaths.size());
		}
	}
}
