/*
 * Keeps aliEnabled in step with one checkbox; checking it clears oinCheckBox and aliCheckBox,
 * while unchecking only resets the flag.
 */
package com.app.dpw.fragment;

import android.widget.CompoundButton;

class PaySecondOptionListener implements CompoundButton.OnCheckedChangeListener {
    final PayFragment fragment;

    PaySecondOptionListener(PayFragment $fragment) {
        fragment = $fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.aliEnabled = isChecked;
        // Clearing a box that was checked fires that box's own change listener, if one is set.
        if (isChecked) {
            fragment.oinCheckBox.setChecked(false);
            fragment.aliCheckBox.setChecked(false);
        }
    }
}
