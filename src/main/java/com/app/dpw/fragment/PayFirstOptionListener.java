/*
 * Keeps walletEnabled in step with one checkbox; checking it clears wechatCheckBox and
 * oinCheckBox, while unchecking only resets the flag.
 */
package com.app.dpw.fragment;

import android.widget.CompoundButton;

class PayFirstOptionListener implements CompoundButton.OnCheckedChangeListener {
    final PayFragment fragment;

    PayFirstOptionListener(PayFragment $fragment) {
        fragment = $fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.walletEnabled = isChecked;
        if (isChecked) {
            // Unchecking a box that was checked fires that box's own change listener, if one is
            // set, which updates its flag in turn.
            fragment.wechatCheckBox.setChecked(false);
            fragment.oinCheckBox.setChecked(false);
        }
    }
}
