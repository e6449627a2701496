/*
 * Handles the group rename reply. On success it shows a fixed toast, calls applyStyle(55), returns
 * the new name to the caller and closes the screen. Errors only show the message.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.GroupSettingBiz;
import com.app.library.utils.ToastUtils;

class ModifyGroupNameCallback implements GroupSettingBiz.GroupSettingListener {
    final CommunicationModifyGroupNameActivity activity;

    ModifyGroupNameCallback(CommunicationModifyGroupNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ToastUtils.show(activity, "修改成功");
        activity.applyStyle(55);
        Intent intent = new Intent();
        // The name is read from the edit field when the reply arrives, not when the request was
        // sent.
        intent.putExtra("extra:group_name", activity.nameEdit.getText().toString());
        activity.setResult(activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onError(String message, int type) {
        ToastUtils.show(activity, message);
    }
}
