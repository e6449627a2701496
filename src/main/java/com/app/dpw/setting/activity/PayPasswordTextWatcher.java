/*
 * Hides the input error notice on the pay password screen as soon as the entered text changes. A
 * notice shown after a failed code check therefore disappears on the next edit.
 */
package com.app.dpw.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PayPasswordTextWatcher implements TextWatcher {
    final SettingPayPasswordActivity activity;

    PayPasswordTextWatcher(SettingPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.inputErrorNoticeTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
