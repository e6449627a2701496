/*
 * Maps the store-visibility switch onto momentsShowStore, "1" when checked and "0" when unchecked.
 */
package com.app.contacts.activity;

import android.widget.CompoundButton;

class EditShopCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CommunicationEditShopActivity activity;

    EditShopCheckedListener(CommunicationEditShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Changes arriving before the user has touched the switch are ignored, since changed is
        // set by EditShopTouchListener. Setting the initial checked state in code therefore leaves
        // momentsShowStore as it was.
        if (activity.changed) {
            if (isChecked) {
                activity.momentsShowStore = "1";
            } else {
                activity.momentsShowStore = "0";
            }
        }
    }
}
