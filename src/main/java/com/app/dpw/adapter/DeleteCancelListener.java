/*
 * Negative button of the dialog built by GoodsMinusClickListener. It only dismisses the dialog and
 * leaves the cart unchanged.
 */
package com.app.dpw.adapter;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

    final GoodsMinusClickListener parent;

    DeleteCancelListener(GoodsMinusClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
