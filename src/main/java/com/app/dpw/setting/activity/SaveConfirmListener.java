/*
 * Handles confirmation of the save dialog in the card editor. Valid input is sent through
 * editMemcard with the edited fields and the stored photoUrl. Invalid input shows a failure toast
 * and closes the editor without saving.
 */
package com.app.dpw.setting.activity;

import android.content.DialogInterface;

import com.app.library.utils.ToastUtils;

class SaveConfirmListener implements DialogInterface.OnClickListener {

    final SettingCreateBusinessCardActivity activity;

    SaveConfirmListener(SettingCreateBusinessCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is already dismissed before validation, so both branches run with it closed.
        if (activity.validateInput()) {
            // Reads activity.card.id, so card must be set on this path.
            activity.cardService.editMemcard(activity.card.id, activity.name, activity.phone, activity.email, activity.edu, activity.company, activity.group, activity.sign, activity.photoUrl);
        } else {
            ToastUtils.show(activity, "修改失败");
            activity.finish();
        }
    }
}
