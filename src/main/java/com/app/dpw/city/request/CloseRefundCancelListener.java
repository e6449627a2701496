/*
 * Negative button of the close-refund dialog; it only dismisses the dialog and sends nothing.
 */
package com.app.dpw.city.request;

import android.content.DialogInterface;

final class CloseRefundCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 关闭dialog
        dialog.dismiss();
    }
}
