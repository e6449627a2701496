/*
 * Confirms a custom reward amount typed into amountField. Blank or unparsable text shows a prompt
 * toast and leaves the popup open. A valid number is stored in the activity's amount before the
 * reward dialog opens and the amount popup closes.
 */
package com.app.dpw.city.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.library.utils.ToastUtils;

class CityNewsRewardAmountConfirmListener implements View.OnClickListener {
    final CityNewsRewardActivity activity;
    final EditText amountField;

    CityNewsRewardAmountConfirmListener(CityNewsRewardActivity activity, EditText amountField) {
        this.activity = activity;
        this.amountField = amountField;
    }

    @Override
    public void onClick(View view) {
        String amountStr = amountField.getText().toString().trim();
        if (TextUtils.isEmpty(amountStr)) {
            ToastUtils.show(activity, "\u8bf7\u8f93\u5165\u91d1\u989d");
        } else {
            try {
                // The text is already trimmed, so " 5.5 " parses as 5.5, while text such as "abc"
                // throws and returns early through the catch below.
                activity.amount = Float.valueOf(amountStr);
            } catch (NumberFormatException e) {
                ToastUtils.show(activity, "\u8bf7\u8f93\u5165\u91d1\u989d");
                return;
            }
            activity.showRewardDialog();
            activity.otherAmountPopup.dismiss();
        }
    }
}
