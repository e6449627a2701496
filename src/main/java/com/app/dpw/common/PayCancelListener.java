/*
 * Cancel button of the PayDialog chooser. It dismisses the dialog without calling PayMember, so no
 * payment request is made.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.view.View;

class PayCancelListener implements View.OnClickListener{final Dialog dialog;
	final  PayDialog owner;
	
	PayCancelListener(PayDialog owner,Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
