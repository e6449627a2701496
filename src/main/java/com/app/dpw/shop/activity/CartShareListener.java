/*
 * Handles the confirm button of the cart's share dialog. It closes the dialog, drops the
 * activity's reference to it, and opens the goods-sharing screen with a fixed set of share extras
 * and a fade transition.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;
import android.content.Intent;

class CartShareListener implements DialogInterface.OnClickListener {
	
	final CartActivity activity;
	
	CartShareListener(CartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Cleared right after dismiss so the activity no longer points at a closed dialog.
		activity.shareDialog = null;
		Intent intent = new Intent(activity, ShareGoodsDetailActivity.class);
		intent.putExtra("extra:share_url", "");
		intent.putExtra("extra:share_image_url", "");
		intent.putExtra("extra:share_title", "分享宝贝");
		intent.putExtra("extra:share_content", "分享宝贝");
		intent.putExtra("extra:share_type", 0);
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
