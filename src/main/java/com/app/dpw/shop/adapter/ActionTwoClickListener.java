/*
 * Forwards a tap to the host adapter's listener as action 2, with the holder's delete view and the
 * position fixed at construction, and does nothing when no listener is set.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

class ActionTwoClickListener implements View.OnClickListener {
	final int position;
	final ArticleTypeAdapter.TypeViewHolder holder;
	final ArticleTypeAdapter host;
	
	ActionTwoClickListener(ArticleTypeAdapter host, int pos, ArticleTypeAdapter.TypeViewHolder holder) {
		this.host = host;
		this.position = pos;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		if(host.listener != null){
			host.listener.onAction(position, 2, holder.deleteView);
		}
	}

}
