/*
 * Confirm handler that sends the user to real-name verification, opening SettingRealNameActivity
 * with sex "0" and waiting for a result under request code 148.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.dpw.setting.activity.SettingRealNameActivity;

class MemberOpenRealNameListener implements DialogInterface.OnClickListener {

    final MemberOpenActivity activity;

    MemberOpenRealNameListener(MemberOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity, SettingRealNameActivity.class);
        intent.putExtra("extra:sex", "0");
        // The opening screen's result handling must check for this same request code.
        activity.startActivityForResult(intent, 148);
    }

}
