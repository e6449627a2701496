/*
 * Opens the like popup beside the tapped more button for the row whose position getView stored in
 * its tag.
 */
package com.app.dpw.adapter;

import android.view.View;

class MomentsMoreClickListener implements View.OnClickListener {
	final MomentsAdapter adapter;
	MomentsMoreClickListener(MomentsAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		adapter.showLikePopup(v, position);
	}
}
