/*
 * Dialog button handler that dismisses the clicked dialog, whichever button was pressed.
 */
package com.app.dpw.city.request;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
