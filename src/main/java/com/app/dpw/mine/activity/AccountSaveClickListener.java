/*
 * Saves the account typed into the edit popup: it closes the popup, shows the trimmed text as the
 * account, and relabels the edit button to match.
 */
package com.app.dpw.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class AccountSaveClickListener implements View.OnClickListener {

    final MineWalletWithdrawalSelectAccountActivity activity;
    final EditText input;

    AccountSaveClickListener(MineWalletWithdrawalSelectAccountActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String s = input.getText().toString().trim();
        activity.editPopup.dismiss();
        activity.alipayAccountTv.setText(s);
        // The text is already trimmed, so whitespace-only input counts as empty and sets the add
        // label. Any other text sets the edit label.
        if(TextUtils.isEmpty(s)){
            activity.editButton.setText("添加");
        }else{
            activity.editButton.setText("编辑");
        }
    }
}
