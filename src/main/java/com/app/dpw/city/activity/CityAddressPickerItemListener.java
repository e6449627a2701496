/*
 * Applies a label picked from a list dialog to CityEditAddressActivity. The pick is stored in
 * pendingLabel, shown in labelText, and then the dialog this listener was built with is closed.
 */
package com.app.dpw.city.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class CityAddressPickerItemListener implements AdapterView.OnItemClickListener {
    final CityEditAddressActivity activity;
    /**
     * The dialog that holds the label list; it is dismissed after each pick.
     */
    final AlertDialog dialog;

    CityAddressPickerItemListener(CityEditAddressActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Stores the chosen label in pendingLabel and shows it. position must index labelOptions.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 在已有的view上修改
        activity.pendingLabel = activity.labelOptions.get(position);
        activity.labelText.setText(activity.pendingLabel);
        // Closing comes after the text update, so the new label is already showing when the dialog
        // goes away.
        dialog.dismiss();
    }
}
