/*
 * Handles a tap in the label-choice dialog: the tapped row's entry from the activity's
 * labelOptions becomes its labelName and is shown in labelText, then the dialog closes.
 */
package com.app.dpw.city.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class CityAddNewAddressItemClickListener implements AdapterView.OnItemClickListener {
    final CityAddNewAddressActivity activity;
    final AlertDialog dialog;

    CityAddNewAddressItemClickListener(CityAddNewAddressActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position must index labelOptions, so its entries must follow the dialog's item order.
        activity.labelName = activity.labelOptions.get(position);
        activity.labelText.setText(activity.labelName);
        // Dismissing comes last, so if the lookup above throws for a bad position, the dialog
        // stays open.
        dialog.dismiss();
    }
}
