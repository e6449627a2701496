/*
 * Keeps wechatEnabled in step with one checkbox; checking it clears wechatCheckBox and
 * aliCheckBox, while unchecking only resets the flag.
 */
package com.app.dpw.fragment;

import android.widget.CompoundButton;

class PayThirdOptionListener implements CompoundButton.OnCheckedChangeListener {
    final PayFragment fragment;

    PayThirdOptionListener(PayFragment $fragment) {
        fragment = $fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.wechatEnabled = isChecked;
        // Clearing a box that was checked fires that box's own change listener, if one is set.
        if (isChecked) {
            fragment.wechatCheckBox.setChecked(false);
            fragment.aliCheckBox.setChecked(false);
        }
    }
}
