/*
 * Cancel handler for the refund confirmation dialog: it closes the dialog without sending any
 * request.
 */
package com.app.dpw.shop.request;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final OrderActionHelper owner;

	DialogCancelListener(OrderActionHelper helper) {
		this.owner = helper;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
