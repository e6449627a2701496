/*
 * Watches the pay password boxes. Once the sixth box holds a non-blank character, it switches from
 * first entry to confirmation: it changes the prompt, shows the complete button and swaps the
 * first box row for the second.
 */
package com.app.dpw.setting.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SetPayPasswordTextWatcher implements TextWatcher {
    final SettingSetPayPasswordActivity activity;

    SetPayPasswordTextWatcher(SettingSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed before the check, so a space alone does not count. Later edits
        // repeat the switch, which changes nothing once it is done.
        if (!TextUtils.isEmpty(activity.payBox6.getText().toString().trim())) {
            activity.setPayPassword.setText("请再次输入以确认");
            activity.completeTv.setVisibility(View.VISIBLE);
            activity.payBoxLl1.setVisibility(View.GONE);
            activity.payBoxLl2.setVisibility(View.VISIBLE);
            // false marks that the entries that follow are the confirmation round.
            activity.isFirstInput = false;
        }
    }
}
