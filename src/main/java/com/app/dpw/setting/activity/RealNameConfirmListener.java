/*
 * Submits the real-name check when the dialog is confirmed. It sends the typed name and ID card
 * number, the activity's sex and the uploaded photo id, then dismisses the dialog.
 */
package com.app.dpw.setting.activity;

import android.content.DialogInterface;

class RealNameConfirmListener implements DialogInterface.OnClickListener {
    final SettingRealNameActivity activity;

    RealNameConfirmListener(SettingRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // sex and idCardPhotoPath are filled by RealNameUserListener and RealNameUploadListener.
        // If those have not run yet, whatever values are current are sent.
        activity.idCheckRequest.submitMemberAuth(activity.inputName.getText().toString(), activity.inputIdcardNumber.getText().toString(),
                activity.sex, activity.idCardPhotoPath);
        dialog.dismiss();
    }
}
