/*
 * Handles the reply to saving a business card. It clears the activity's saving flag on both
 * outcomes so another save can be started. On success it reports the change, returns RESULT_OK and
 * closes the editor.
 */
package com.app.dpw.setting.activity;

import android.app.Activity;

import com.app.dpw.setting.account.MemcardRequest;
import com.app.library.utils.ToastUtils;

class SaveCardCallback implements MemcardRequest.MemcardCallback {

    final SettingCreateBusinessCardActivity activity;

    SaveCardCallback(SettingCreateBusinessCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.saving = false;

        // editMode 1 reports an edit and 2 reports a creation. Any other value finishes without a
        // toast.
        if (activity.editMode == 1) {
            ToastUtils.show(activity, "名片修改成功");
        } else if (activity.editMode == 2) {
            ToastUtils.show(activity, "名片创建成功");
        }

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String errorDesc, int errorNum) {
        // The flag is cleared here too, so a failed save does not block retrying.
        activity.saving = false;
        ToastUtils.show(activity, errorDesc);
    }
}
